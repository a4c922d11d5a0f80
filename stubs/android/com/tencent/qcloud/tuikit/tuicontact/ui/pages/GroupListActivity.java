// Stand-in for TUIKit TUIContact's group list page (written from the project's callers; not TUIKit code).
// The login user's groups; a tap opens the group chat.
package com.tencent.qcloud.tuikit.tuicontact.ui.pages;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.tencent.qcloud.tuicore.component.TitleBarLayout;
import com.tencent.qcloud.tuicore.component.interfaces.ITitleBarLayout;
import com.tencent.qcloud.tuikit.tuicontact.R;
import com.tencent.qcloud.tuikit.tuicontact.presenter.ContactPresenter;
import com.tencent.qcloud.tuikit.tuicontact.ui.view.ContactListView;
import com.tencent.qcloud.tuikit.tuicontact.util.ContactUtils;

public class GroupListActivity extends AppCompatActivity {
    private ContactListView listView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.contact_list_activity);
        TitleBarLayout titleBar = findViewById(R.id.contact_title_bar);
        titleBar.setTitle("我的群聊", ITitleBarLayout.Position.MIDDLE);
        titleBar.setOnLeftClickListener(v -> finish());
        listView = findViewById(R.id.contact_list);
        ContactPresenter presenter = new ContactPresenter();
        presenter.setContactListView(listView);
        listView.setPresenter(presenter);
        listView.setOnItemClickListener((position, contact) ->
                ContactUtils.startChatActivity(contact.getId(), 2, contact.getNickName(), ""));
    }

    @Override
    protected void onResume() {
        super.onResume();
        listView.loadDataSource(ContactPresenter.DATA_GROUPS);
    }
}
