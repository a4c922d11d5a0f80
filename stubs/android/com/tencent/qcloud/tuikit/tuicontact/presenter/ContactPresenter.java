// Stand-in for TUIKit TUIContact's contact list presenter (written from the project's callers; not TUIKit code).
// Fills a ContactListView with friends (1), the black list (2) or joined groups (3) and keeps it in step with the
// in-memory IM once setFriendListListener() was called.
package com.tencent.qcloud.tuikit.tuicontact.presenter;

import com.tencent.imsdk.v2.ImStore;
import com.tencent.qcloud.tuicore.component.interfaces.IUIKitCallback;
import com.tencent.qcloud.tuikit.tuicontact.bean.ContactItemBean;
import com.tencent.qcloud.tuikit.tuicontact.model.ContactProvider;
import com.tencent.qcloud.tuikit.tuicontact.ui.view.ContactListView;
import com.tencent.qcloud.tuikit.tuicontact.util.ContactUtils;

import java.util.List;

public class ContactPresenter {
    public static final int DATA_FRIENDS = 1;
    public static final int DATA_BLACK_LIST = 2;
    public static final int DATA_GROUPS = 3;

    private ContactListView contactListView;
    private int dataSourceType = DATA_FRIENDS;

    public void setContactListView(ContactListView contactListView) {
        this.contactListView = contactListView;
    }

    public void setFriendListListener() {
        ImStore.addListener(new ImStore.Listener() {
            @Override
            public void onFriendChanged() {
                loadDataSource(dataSourceType);
            }

            @Override
            public void onFriendsDeleted(List<String> ids) {
                loadDataSource(dataSourceType);
            }

            @Override
            public void onGroupChanged(String groupId) {
                if (dataSourceType == DATA_GROUPS) {
                    loadDataSource(dataSourceType);
                }
            }
        });
    }

    public void loadDataSource(int type) {
        dataSourceType = type;
        IUIKitCallback<List<ContactItemBean>> show = new IUIKitCallback<List<ContactItemBean>>() {
            @Override
            public void onSuccess(List<ContactItemBean> data) {
                if (contactListView != null) {
                    contactListView.onDataSourceChanged(data);
                }
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
            }
        };
        if (type == DATA_GROUPS) {
            ContactProvider.loadGroupListData(show);
        } else {
            ContactUtils.callbackOnSuccess(show,
                    type == DATA_BLACK_LIST ? ContactProvider.getBlackList() : ContactProvider.getFriendList());
        }
    }

    public void getFriendApplicationUnreadCount(IUIKitCallback<Integer> callback) {
        ContactUtils.callbackOnSuccess(callback, ImStore.getFriendApplicationUnreadCount(ImStore.getLoginUser()));
    }
}
