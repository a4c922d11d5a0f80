// Stand-in for TUIKit TUIChat's message builder (written from the project's callers; not TUIKit code).
package com.tencent.qcloud.tuikit.tuichat.util;

import android.net.Uri;

import com.tencent.imsdk.v2.ImStore;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean;

public class ChatMessageBuilder {
    public static TUIMessageBean buildImageMessage(Uri uri) {
        // Passes uri.toString() as path; TUIKit resolves the Uri to a file path.
        return ChatMessageParser.parseMessage(ImStore.createImageMessage(uri.toString()));
    }

    public static TUIMessageBean buildTextMessage(String text) {
        return ChatMessageParser.parseMessage(ImStore.createTextMessage(text));
    }

    public static TUIMessageBean buildCustomMessage(String json) {
        return ChatMessageParser.parseMessage(ImStore.createCustomMessage(json));
    }
}
