// Stand-in for TUIKit's SearchMainActivity: searches contacts, groups and text messages of every chat.
package com.tencent.qcloud.tuikit.tuisearch.ui.page;

import com.tencent.imsdk.v2.ImStore;

import java.util.List;

public class SearchMainActivity extends SearchBaseActivity {
    @Override
    protected String pageTitle() {
        return "搜索";
    }

    @Override
    protected void search(String keyword, List<Result> out) {
        searchContacts(keyword, out);
        searchGroups(keyword, out);
        for (ImStore.Conversation c : ImStore.getConversations(ImStore.getLoginUser())) {
            searchMessages(keyword, c.getId(), c.isGroup(), c.getShowName(), out);
        }
    }
}
