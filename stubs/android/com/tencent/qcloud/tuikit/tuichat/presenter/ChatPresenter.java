// Stand-in for TUIKit TUIChat's chat presenter (written from the project's callers; not TUIKit code).
// Loads a chat's history from the in-memory IM (ImStore), sends messages and follows the store's listener for new,
// revoked and cleared messages of this chat. Results reach the adapter and callbacks on the main thread.
package com.tencent.qcloud.tuikit.tuichat.presenter;

import com.tencent.imsdk.v2.ImStore;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuicore.component.interfaces.IUIKitCallback;
import com.tencent.qcloud.tuikit.tuichat.bean.ChatInfo;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuichat.model.ChatProvider;
import com.tencent.qcloud.tuikit.tuichat.ui.view.message.MessageAdapter;
import com.tencent.qcloud.tuikit.tuichat.util.ChatMessageParser;
import com.tencent.qcloud.tuikit.tuichat.util.TUIChatUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public abstract class ChatPresenter {
    protected ChatInfo chatInfo;
    protected MessageAdapter messageAdapter;
    private boolean chatFragmentShow;

    private final ImStore.Listener storeListener = new ImStore.Listener() {
        @Override
        public void onNewMessage(V2TIMMessage msg) {
            if (chatInfo != null && isThisChat(msg)) {
                onNewMessageInChat(ChatMessageParser.parseMessage(msg));
            }
        }

        @Override
        public void onMessageRevoked(String msgID) {
            V2TIMMessage msg = ImStore.findMessage(msgID);
            if (chatInfo != null && msg != null && isThisChat(msg) && messageAdapter != null) {
                messageAdapter.updateMessage(ChatMessageParser.parseMessage(msg));
            }
        }

        @Override
        public void onHistoryCleared(String chatId, boolean isGroup) {
            if (chatInfo != null && chatId.equals(chatInfo.getId()) && isGroup == isGroup()) {
                clearMessage();
            }
        }
    };

    /** Follows the store for this chat; {@link #onExitChat()} ends it. */
    public void initListener() {
        ImStore.addListener(storeListener);
    }

    public void onExitChat() {
        ImStore.removeListener(storeListener);
    }

    public void setMessageListAdapter(MessageAdapter messageAdapter) {
        this.messageAdapter = messageAdapter;
    }

    public ChatInfo getChatInfo() {
        return chatInfo;
    }

    protected boolean isGroup() {
        return chatInfo != null && TUIChatUtils.isGroupChat(chatInfo.getType());
    }

    protected boolean isThisChat(V2TIMMessage msg) {
        String id = chatInfo.getId();
        if (isGroup()) {
            return id.equals(msg.getGroupID());
        }
        return msg.getGroupID() == null && id.equals(msg.getUserID());
    }

    protected void onNewMessageInChat(TUIMessageBean message) {
        if (messageAdapter != null) {
            messageAdapter.addMessage(message);
        }
        if (chatFragmentShow) {
            ImStore.markRead(ImStore.getLoginUser(), chatInfo.getId(), isGroup());
        }
    }

    /** Loads the chat's history, oldest first, into the adapter (posted to the main thread). */
    public void loadMessage() {
        if (chatInfo == null) {
            return;
        }
        final List<TUIMessageBean> history = ChatMessageParser.parseMessageList(
                ImStore.getHistory(ImStore.getLoginUser(), chatInfo.getId(), isGroup()));
        ImStore.post(() -> {
            if (messageAdapter != null) {
                messageAdapter.setDataSource(history);
            }
        });
    }

    public void sendMessage(final TUIMessageBean message, final IUIKitCallback<TUIMessageBean> callback) {
        ChatProvider.sendMessage(message, chatInfo, 0, new IUIKitCallback<TUIMessageBean>() {
            @Override
            public void onSuccess(TUIMessageBean data) {
                if (messageAdapter != null) {
                    messageAdapter.addMessage(data);
                }
                if (callback != null) {
                    callback.onSuccess(data);
                }
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
                if (callback != null) {
                    callback.onError(module, errCode, errMsg);
                }
            }
        });
    }

    public void deleteMessage(TUIMessageBean message) {
        ImStore.deleteMessages(ImStore.getLoginUser(), Collections.singletonList(message.getId()));
        if (messageAdapter != null) {
            messageAdapter.removeMessage(message);
        }
    }

    public void revokeMessage(TUIMessageBean message) {
        ImStore.revokeMessage(message.getId());
    }

    /** Empties the list on screen (the history stays). */
    public void clearMessage() {
        if (messageAdapter != null) {
            messageAdapter.setDataSource(new ArrayList<>());
        }
    }

    /** While the chat is shown its conversation stays read. */
    public void setChatFragmentShow(boolean show) {
        chatFragmentShow = show;
        if (show && chatInfo != null) {
            ImStore.markRead(ImStore.getLoginUser(), chatInfo.getId(), isGroup());
        }
    }

    /**
     * Sends a copy of each message to the chat (id, isGroup), one by one (a merged forward is sent the same way),
     * then reports to the callback.
     */
    public void forwardMessage(List<TUIMessageBean> messages, boolean isGroup, String id, String offlineTitle,
                               int forwardMode, boolean selfConversation, IUIKitCallback callback) {
        int failed = 0;
        for (TUIMessageBean message : messages) {
            V2TIMMessage copy = ImStore.copyMessage(message.getV2TIMMessage());
            int code = isGroup ? ImStore.send(copy, null, id) : ImStore.send(copy, id, null);
            if (code != 0) {
                failed = code;
            }
        }
        final int errCode = failed;
        ImStore.post(() -> {
            if (callback == null) {
                return;
            }
            if (errCode == 0) {
                callback.onSuccess(null);
            } else {
                callback.onError("TUIChat", errCode, ChatProvider.errorText(errCode));
            }
        });
    }
}
