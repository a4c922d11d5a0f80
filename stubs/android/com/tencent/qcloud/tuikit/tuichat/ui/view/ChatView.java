// Stand-in for TUIKit TUIChat's chat layout (written from the project's callers; not TUIKit code).
// Top to bottom: title bar, group-application notice, message list, mute notice, input.
package com.tencent.qcloud.tuikit.tuichat.ui.view;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tencent.imsdk.v2.ImStore;
import com.tencent.qcloud.tuicore.TUICore;
import com.tencent.qcloud.tuicore.component.TitleBarLayout;
import com.tencent.qcloud.tuicore.component.interfaces.ITitleBarLayout;
import com.tencent.qcloud.tuicore.component.interfaces.IUIKitCallback;
import com.tencent.qcloud.tuicore.util.ToastUtil;
import com.tencent.qcloud.tuikit.tuichat.R;
import com.tencent.qcloud.tuikit.tuichat.bean.ChatInfo;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuichat.component.AudioPlayer;
import com.tencent.qcloud.tuikit.tuichat.presenter.ChatPresenter;
import com.tencent.qcloud.tuikit.tuichat.ui.view.input.InputView;
import com.tencent.qcloud.tuikit.tuichat.ui.view.message.MessageAdapter;
import com.tencent.qcloud.tuikit.tuichat.ui.view.message.MessageRecyclerView;
import com.tencent.qcloud.tuikit.tuichat.util.TUIChatUtils;

import java.util.List;

public class ChatView extends LinearLayout {
    public MessageAdapter mAdapter;
    public View mMuteLayout;
    public Integer mGroupApplyCount = 0;

    private final TitleBarLayout titleBar;
    private final MessageRecyclerView messageLayout;
    private final InputView inputLayout;
    private final TextView groupApplyLayout;
    private ChatPresenter presenter;
    private ChatInfo chatInfo;
    private ForwardSelectActivityListener forwardSelectActivityListener;

    public ChatView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        inflate(context, R.layout.chat_view_layout, this);
        titleBar = findViewById(R.id.chat_title_bar);
        groupApplyLayout = findViewById(R.id.chat_group_apply_layout);
        messageLayout = findViewById(R.id.chat_message_layout);
        mMuteLayout = findViewById(R.id.chat_mute_layout);
        inputLayout = findViewById(R.id.chat_input_layout);
        mAdapter = new MessageAdapter();
        messageLayout.setAdapter(mAdapter);
        messageLayout.setChatView(this);
        mAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                messageLayout.scrollToEnd();
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                messageLayout.scrollToEnd();
            }
        });
    }

    /** Wires the input's send to the presenter. */
    public void initDefault() {
        inputLayout.setMessageHandler(this::sendMessage);
    }

    public TitleBarLayout getTitleBar() {
        return titleBar;
    }

    public MessageRecyclerView getMessageLayout() {
        return messageLayout;
    }

    public InputView getInputLayout() {
        return inputLayout;
    }

    public ChatPresenter getPresenter() {
        return presenter;
    }

    public void setPresenter(ChatPresenter presenter) {
        this.presenter = presenter;
        if (presenter != null) {
            presenter.setMessageListAdapter(mAdapter);
        }
        mAdapter.setPresenter(presenter);
    }

    public ChatInfo getChatInfo() {
        return chatInfo;
    }

    /** Shows the chat: title, group title-bar action, draft, history and (groups) pending join requests. */
    public void setChatInfo(final ChatInfo chatInfo) {
        this.chatInfo = chatInfo;
        if (chatInfo == null) {
            return;
        }
        final boolean group = TUIChatUtils.isGroupChat(chatInfo.getType());
        titleBar.setTitle(chatInfo.getChatName(), ITitleBarLayout.Position.MIDDLE);
        if (group) { // the C2C page sets its own (chat details or profile) before this call
            titleBar.setOnRightClickListener(v -> {
                Bundle bundle = new Bundle();
                bundle.putString("group_id", chatInfo.getId());
                TUICore.startActivity("GroupInfoActivity", bundle);
            });
        }
        inputLayout.setChatInfo(chatInfo);
        if (presenter != null) {
            presenter.loadMessage();
        }
        if (group) {
            boolean manager = ImStore.getRole(chatInfo.getId(), ImStore.getLoginUser()) >= ImStore.ROLE_ADMIN;
            mGroupApplyCount = manager ? ImStore.getPendingGroupApplicationCount(chatInfo.getId()) : 0;
            setGroupApplyLayout();
        }
    }

    public void setForwardSelectActivityListener(ForwardSelectActivityListener listener) {
        this.forwardSelectActivityListener = listener;
    }

    /** Asks the project to pick forward targets for these messages (mode 0 one by one, 1 merged). */
    public void startForwardSelect(int mode, List<TUIMessageBean> messages) {
        if (forwardSelectActivityListener != null) {
            forwardSelectActivityListener.onStartForwardSelectActivity(mode, messages);
        }
    }

    public void setGroupApplyLayout() {
        if (mGroupApplyCount == null || mGroupApplyCount <= 0 || chatInfo == null) {
            groupApplyLayout.setVisibility(GONE);
            return;
        }
        groupApplyLayout.setText(mGroupApplyCount + "条入群申请");
        groupApplyLayout.setVisibility(VISIBLE);
        groupApplyLayout.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putString("group_id", chatInfo.getId());
            TUICore.startActivity("GroupApplyManagerActivity", bundle);
        });
    }

    public void exitChat() {
        if (presenter != null) {
            presenter.onExitChat();
        }
        AudioPlayer.getInstance().stopPlay();
    }

    private void sendMessage(TUIMessageBean message) {
        if (presenter == null) {
            return;
        }
        presenter.sendMessage(message, new IUIKitCallback<TUIMessageBean>() {
            @Override
            public void onSuccess(TUIMessageBean data) {
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
                ToastUtil.toastShortMessage(errMsg);
            }
        });
    }

    public interface ForwardSelectActivityListener {
        void onStartForwardSelectActivity(int mode, List<TUIMessageBean> messages);
    }
}
