// Stand-in for TUIKit's SearchMoreListActivity: "search_list_type" 2 searches contacts, anything else groups.
package com.tencent.qcloud.tuikit.tuisearch.ui.page;

import java.util.List;

public class SearchMoreListActivity extends SearchBaseActivity {
    private boolean contacts() {
        return getIntent().getIntExtra("search_list_type", 2) == 2;
    }

    @Override
    protected String pageTitle() {
        return contacts() ? "联系人" : "群组";
    }

    @Override
    protected void search(String keyword, List<Result> out) {
        if (contacts()) searchContacts(keyword, out);
        else searchGroups(keyword, out);
    }
}
