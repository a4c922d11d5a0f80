// Stand-in for TUIKit TUIContact's new-friends presenter (written from the project's callers; not TUIKit code).
package com.tencent.qcloud.tuikit.tuicontact.presenter;

import com.tencent.imsdk.v2.ImStore;
import com.tencent.imsdk.v2.V2TIMUserFullInfo;
import com.tencent.qcloud.tuicore.component.interfaces.IUIKitCallback;
import com.tencent.qcloud.tuikit.tuicontact.bean.FriendApplicationBean;
import com.tencent.qcloud.tuikit.tuicontact.ui.interfaces.INewFriendActivity;
import com.tencent.qcloud.tuikit.tuicontact.util.ContactUtils;

import java.util.ArrayList;
import java.util.List;

public class NewFriendPresenter {
    private final FriendProfilePresenter profilePresenter = new FriendProfilePresenter();
    private INewFriendActivity friendActivity;

    public void setFriendActivity(INewFriendActivity friendActivity) {
        this.friendActivity = friendActivity;
    }

    public void setFriendApplicationListAllRead(IUIKitCallback<Void> callback) {
        ImStore.setFriendApplicationsRead(ImStore.getLoginUser());
        ContactUtils.callbackOnSuccess(callback, null);
    }

    /** Pending friend applications to the login user, newest first. */
    public void loadFriendApplicationList() {
        final List<FriendApplicationBean> list = new ArrayList<>();
        for (ImStore.FriendApplication application : ImStore.getFriendApplications(ImStore.getLoginUser())) {
            FriendApplicationBean bean = new FriendApplicationBean();
            bean.setUserId(application.getFromUser());
            V2TIMUserFullInfo user = ImStore.getUser(application.getFromUser());
            if (user != null) {
                bean.setNickName(user.getNickName());
                bean.setFaceUrl(user.getFaceUrl());
            }
            bean.setAddWording(application.getWording());
            bean.setAddType(1);
            list.add(bean);
        }
        ImStore.post(() -> {
            if (friendActivity != null) {
                friendActivity.onDataSourceChanged(list);
            }
        });
    }

    public void acceptFriendApplication(FriendApplicationBean bean, IUIKitCallback<Void> callback) {
        profilePresenter.acceptFriendApplication(bean, 1, callback);
    }

    public void refuseFriendApplication(FriendApplicationBean bean, IUIKitCallback<Void> callback) {
        profilePresenter.refuseFriendApplication(bean, callback);
    }
}
