// Stand-in for TUIKit's SearchMoreMsgListActivity: searches the text messages of the chat in "search_data_bean".
package com.tencent.qcloud.tuikit.tuisearch.ui.page;

import com.tencent.qcloud.tuikit.tuisearch.bean.SearchDataBean;

import java.util.List;

public class SearchMoreMsgListActivity extends SearchBaseActivity {
    private SearchDataBean bean() {
        SearchDataBean bean = getIntent().getParcelableExtra("search_data_bean");
        return bean == null ? new SearchDataBean() : bean;
    }

    @Override
    protected String pageTitle() {
        return bean().getTitle();
    }

    @Override
    protected void search(String keyword, List<Result> out) {
        SearchDataBean bean = bean();
        String id = bean.isGroup() ? bean.getGroupID() : bean.getUserID();
        if (id != null) searchMessages(keyword, id, bean.isGroup(), bean.getTitle(), out);
    }
}
