// Stand-in for TUIKit TUIContact's member picker (written from the project's callers; not TUIKit code).
// Picks friends (select_friends) or members of group_id, leaving out groupMemberList and the login user.
// OK answers resultCode 3 with "list" / "user_id_select" (ids) and "user_namecard_select" (shown names).
package com.tencent.qcloud.tuikit.tuicontact.ui.pages;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;

import com.tencent.imsdk.v2.ImStore;
import com.tencent.imsdk.v2.V2TIMGroupMemberFullInfo;
import com.tencent.qcloud.tuicore.component.TitleBarLayout;
import com.tencent.qcloud.tuicore.component.interfaces.ITitleBarLayout;
import com.tencent.qcloud.tuikit.tuicontact.R;
import com.tencent.qcloud.tuikit.tuicontact.bean.ContactItemBean;
import com.tencent.qcloud.tuikit.tuicontact.model.ContactProvider;
import com.tencent.qcloud.tuikit.tuicontact.ui.view.ContactListView;

import java.util.ArrayList;
import java.util.List;

public class StartGroupMemberSelectActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.contact_list_activity);
        String groupId = getIntent().getStringExtra("group_id");
        boolean friends = getIntent().getBooleanExtra("select_friends", false);
        List<String> excluded = getIntent().getStringArrayListExtra("groupMemberList");
        String me = ImStore.getLoginUser();

        List<ContactItemBean> candidates = new ArrayList<>();
        if (friends) {
            candidates.addAll(ContactProvider.getFriendList());
        } else if (groupId != null) {
            for (V2TIMGroupMemberFullInfo member : ImStore.getMembers(groupId)) {
                ContactItemBean bean = ContactProvider.getContact(member.getUserID(), new ContactItemBean());
                if (!TextUtils.isEmpty(member.getNameCard())) {
                    bean.setRemark(member.getNameCard());
                }
                candidates.add(bean);
            }
        }
        List<ContactItemBean> rows = new ArrayList<>();
        for (ContactItemBean bean : candidates) {
            if (!bean.getId().equals(me) && (excluded == null || !excluded.contains(bean.getId()))) {
                rows.add(bean);
            }
        }

        TitleBarLayout titleBar = findViewById(R.id.contact_title_bar);
        titleBar.setTitle(friends ? "选择好友" : "选择群成员", ITitleBarLayout.Position.MIDDLE);
        titleBar.setOnLeftClickListener(v -> finish());
        final ContactListView listView = findViewById(R.id.contact_list);
        listView.setSelectMode(true);
        listView.onDataSourceChanged(rows);
        findViewById(R.id.contact_confirm).setVisibility(android.view.View.VISIBLE);
        findViewById(R.id.contact_confirm).setOnClickListener(v -> {
            ArrayList<String> ids = new ArrayList<>();
            ArrayList<String> names = new ArrayList<>();
            for (ContactItemBean bean : listView.getSelectedData()) {
                ids.add(bean.getId());
                names.add(bean.getDisplayName());
            }
            Intent result = new Intent();
            result.putExtra("list", ids);
            result.putStringArrayListExtra("user_id_select", ids);
            result.putStringArrayListExtra("user_namecard_select", names);
            setResult(3, result);
            finish();
        });
    }
}
