// Stand-in for TUIKit's ConversationLayout: the conversation list of the login user, kept up to date while shown.
package com.tencent.qcloud.tuikit.tuiconversation.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.tencent.qcloud.tuicore.R;
import com.tencent.qcloud.tuicore.component.interfaces.IUIKitCallback;
import com.tencent.qcloud.tuikit.tuiconversation.bean.ConversationInfo;
import com.tencent.qcloud.tuikit.tuiconversation.presenter.ConversationPresenter;

public class ConversationLayout extends RelativeLayout {
    private final ConversationListLayout conversationList;
    private ConversationPresenter presenter;

    public ConversationLayout(Context context) {
        this(context, null);
    }

    public ConversationLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.conversation_layout, this);
        conversationList = findViewById(R.id.conversation_list);
    }

    public void setPresenter(ConversationPresenter presenter) {
        this.presenter = presenter;
        presenter.setAdapter(conversationList.getAdapter());
    }

    public void initDefault() {
        if (presenter != null) presenter.loadConversationList();
    }

    public ConversationListLayout getConversationList() {
        return conversationList;
    }

    public void setConversationTop(ConversationInfo info, IUIKitCallback<?> callback) {
        presenter.setConversationTop(info, callback);
    }

    /** removed from the list at once (the list object is replaced, not changed) and from the store */
    public void deleteConversation(ConversationInfo info) {
        if (info != null) presenter.deleteConversation(info.getId(), info.isGroup());
    }

    public void clearConversationMessage(ConversationInfo info) {
        presenter.clearConversationMessage(info);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (presenter != null) {
            presenter.setConversationListener();
            presenter.loadConversationList();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (presenter != null) presenter.removeConversationListener();
    }
}
