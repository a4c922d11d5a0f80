// Stand-in for TUIKit TUIContact's utilities (written from the project's callers; not TUIKit code).
package com.tencent.qcloud.tuikit.tuicontact.util;

import android.os.Bundle;

import com.tencent.imsdk.v2.ImStore;
import com.tencent.qcloud.tuicore.TUICore;
import com.tencent.qcloud.tuicore.component.interfaces.IUIKitCallback;

public class ContactUtils {
    /** Posts the result to the callback on the main thread. */
    public static <T> void callbackOnSuccess(final IUIKitCallback<T> callback, final T data) {
        if (callback != null) {
            ImStore.post(() -> callback.onSuccess(data));
        }
    }

    public static void callbackOnError(final IUIKitCallback<?> callback, final int code, final String desc) {
        if (callback != null) {
            ImStore.post(() -> callback.onError("TUIContact", code, desc));
        }
    }

    /** Opens the chat: chatType 1 one-to-one, 2 group. */
    public static void startChatActivity(String chatId, int chatType, String chatName, String groupType) {
        Bundle bundle = new Bundle();
        bundle.putString("chatId", chatId);
        bundle.putInt("chatType", chatType);
        bundle.putString("chatName", chatName);
        bundle.putString("groupType", groupType);
        TUICore.startActivity(chatType == 2 ? "GroupChatActivity" : "C2CChatActivity", bundle);
    }
}
