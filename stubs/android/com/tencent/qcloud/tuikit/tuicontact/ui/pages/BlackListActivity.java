// Stand-in for TUIKit TUIContact's black list page (written from the project's callers; not TUIKit code).
// Users the login user has blocked; a tap opens the profile, where the block can be lifted.
package com.tencent.qcloud.tuikit.tuicontact.ui.pages;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.tencent.qcloud.tuicore.TUICore;
import com.tencent.qcloud.tuicore.component.TitleBarLayout;
import com.tencent.qcloud.tuicore.component.interfaces.ITitleBarLayout;
import com.tencent.qcloud.tuikit.tuicontact.R;
import com.tencent.qcloud.tuikit.tuicontact.presenter.ContactPresenter;
import com.tencent.qcloud.tuikit.tuicontact.ui.view.ContactListView;

public class BlackListActivity extends AppCompatActivity {
    private ContactListView listView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.contact_list_activity);
        TitleBarLayout titleBar = findViewById(R.id.contact_title_bar);
        titleBar.setTitle("黑名单", ITitleBarLayout.Position.MIDDLE);
        titleBar.setOnLeftClickListener(v -> finish());
        listView = findViewById(R.id.contact_list);
        ContactPresenter presenter = new ContactPresenter();
        presenter.setContactListView(listView);
        listView.setPresenter(presenter);
        listView.setOnItemClickListener((position, contact) -> {
            Bundle bundle = new Bundle();
            bundle.putSerializable("content", contact);
            TUICore.startActivity("FriendProfileActivity", bundle);
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        listView.loadDataSource(ContactPresenter.DATA_BLACK_LIST);
    }
}
