// Stand-in for the project's TUIKit ConversationPresenter: keeps the conversation list in step with the in-memory IM
// store, and asks the project (mDelete) about group conversations whose group the user is no longer in.
package com.tencent.qcloud.tuikit.tuiconversation.presenter;

import com.tencent.imsdk.v2.ImStore;
import com.tencent.qcloud.tuicore.component.interfaces.IUIKitCallback;
import com.tencent.qcloud.tuikit.tuiconversation.bean.ConversationInfo;
import com.tencent.qcloud.tuikit.tuiconversation.ui.view.ConversationListAdapter;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public class ConversationPresenter {
    /** (group id, true) for a group conversation whose group the user is not in (any more) */
    public Function2<String, Boolean, Unit> mDelete;

    private ConversationListAdapter adapter;
    private final Set<String> asked = new HashSet<>();
    private final ImStore.Listener listener = new ImStore.Listener() {
        @Override
        public void onConversationChanged() {
            loadConversationList();
        }
    };

    public void setAdapter(ConversationListAdapter adapter) {
        this.adapter = adapter;
    }

    public void setConversationListener() {
        ImStore.addListener(listener);
    }

    public void removeConversationListener() {
        ImStore.removeListener(listener);
    }

    /**
     * Builds the whole list at once and on the calling thread from the in-memory store, whereas
     * TUIKit's presenter fetches conversations from the IM SDK page by page through asynchronous
     * callbacks.
     */
    public void loadConversationList() {
        List<ConversationInfo> list = new ArrayList<>();
        String me = ImStore.getLoginUser();
        for (ImStore.Conversation c : ImStore.getConversations(me)) {
            list.add(new ConversationInfo(c));
            if (c.isGroup() && mDelete != null && !asked.contains(c.getId())) {
                ImStore.Group g = ImStore.getGroup(c.getId());
                if (g == null || !g.isMember(me)) {
                    asked.add(c.getId());
                    mDelete.invoke(c.getId(), true);
                }
            }
        }
        if (adapter != null) adapter.setDataSource(list);
    }

    public void deleteConversation(String id, boolean isGroup) {
        String me = ImStore.getLoginUser();
        if (me == null || id == null) return;
        if (adapter != null) adapter.remove(id, isGroup);
        ImStore.deleteConversation(me, id, isGroup);
    }

    public void setConversationTop(ConversationInfo info, IUIKitCallback<?> callback) {
        String me = ImStore.getLoginUser();
        if (me != null) ImStore.setTop(me, info.getId(), info.isGroup(), !info.isTop());
        if (callback != null) ImStore.post(() -> {
            if (me == null) callback.onError("TUIConversation", ImStore.ERR_NOT_LOGGED_IN, "not logged in");
            else callback.onSuccess(null);
        });
    }

    public void clearConversationMessage(ConversationInfo info) {
        String me = ImStore.getLoginUser();
        if (me != null) ImStore.clearHistory(me, info.getId(), info.isGroup());
    }
}
