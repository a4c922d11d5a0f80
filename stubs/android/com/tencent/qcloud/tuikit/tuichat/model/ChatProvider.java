// Stand-in for TUIKit TUIChat's chat model (written from the project's callers; not TUIKit code).
// Sends a message to a chat through the in-memory IM; also used without an open chat (QR code sharing).
package com.tencent.qcloud.tuikit.tuichat.model;

import com.tencent.imsdk.v2.ImStore;
import com.tencent.qcloud.tuicore.component.interfaces.IUIKitCallback;
import com.tencent.qcloud.tuikit.tuichat.bean.ChatInfo;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuichat.util.ChatMessageParser;
import com.tencent.qcloud.tuikit.tuichat.util.TUIChatUtils;

public class ChatProvider {
    /**
     * The priority argument is ignored in this stub, whereas the IM SDK's own sendMessage takes a
     * message priority.
     */
    public static void sendMessage(TUIMessageBean message, ChatInfo chatInfo, int priority,
                                   final IUIKitCallback<TUIMessageBean> callback) {
        boolean group = TUIChatUtils.isGroupChat(chatInfo.getType());
        final int code = ImStore.send(message.getV2TIMMessage(), group ? null : chatInfo.getId(),
                group ? chatInfo.getId() : null);
        final TUIMessageBean sent = code == 0 ? ChatMessageParser.parseMessage(message.getV2TIMMessage()) : null;
        ImStore.post(() -> {
            if (callback == null) {
                return;
            }
            if (code == 0) {
                callback.onSuccess(sent);
            } else {
                callback.onError("TUIChat", code, errorText(code));
            }
        });
    }

    public static String errorText(int code) {
        switch (code) {
            case ImStore.ERR_MUTED:
                return "禁言中，无法发送消息";
            case ImStore.ERR_NOT_IN_GROUP:
                return "您已不在该群";
            case ImStore.ERR_NO_GROUP:
                return "群组不存在";
            case ImStore.ERR_IN_PEER_BLACKLIST_MSG:
                return "消息已发出，但被对方拒收了";
            default:
                return "发送失败，错误码 " + code;
        }
    }
}
