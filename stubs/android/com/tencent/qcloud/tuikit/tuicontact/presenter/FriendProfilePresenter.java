// Stand-in for TUIKit TUIContact's profile presenter (written from the project's callers; not TUIKit code).
// Profile, friendship, remark, black list, pinning and do-not-disturb of one user, and the friend and group-join
// applications shown on the profile page, all on the in-memory IM. Callbacks come on the main thread.
package com.tencent.qcloud.tuikit.tuicontact.presenter;

import android.util.Pair;

import com.tencent.imsdk.v2.ImStore;
import com.tencent.imsdk.v2.V2TIMGroupApplication;
import com.tencent.qcloud.tuicore.component.interfaces.IUIKitCallback;
import com.tencent.qcloud.tuikit.tuicontact.bean.ContactGroupApplyInfo;
import com.tencent.qcloud.tuikit.tuicontact.bean.ContactItemBean;
import com.tencent.qcloud.tuikit.tuicontact.bean.FriendApplicationBean;
import com.tencent.qcloud.tuikit.tuicontact.model.ContactProvider;
import com.tencent.qcloud.tuikit.tuicontact.ui.interfaces.IFriendProfileLayout;
import com.tencent.qcloud.tuikit.tuicontact.util.ContactUtils;

import java.util.List;

public class FriendProfilePresenter {
    private IFriendProfileLayout friendProfileLayout;

    public void setFriendProfileLayout(IFriendProfileLayout friendProfileLayout) {
        this.friendProfileLayout = friendProfileLayout;
    }

    /** Fills the bean with the user's profile and relation to the login user and shows it. */
    public void getUsersInfo(String id, ContactItemBean bean) {
        final ContactItemBean contact = ContactProvider.getContact(id, bean);
        ImStore.post(() -> {
            if (friendProfileLayout != null) {
                friendProfileLayout.onDataSourceChanged(contact);
            }
        });
    }

    public static boolean isTopConversation(String id) {
        return ImStore.isTop(ImStore.getLoginUser(), id, false);
    }

    public void setConversationTop(String id, boolean top) {
        ImStore.setTop(ImStore.getLoginUser(), id, false, top);
    }

    public void addToBlackList(List<String> ids) {
        ImStore.addToBlackList(ImStore.getLoginUser(), ids);
    }

    public void deleteFromBlackList(List<String> ids) {
        ImStore.removeFromBlackList(ImStore.getLoginUser(), ids);
    }

    public void getC2CReceiveMessageOpt(List<String> userIds, IUIKitCallback<Boolean> callback) {
        ContactProvider.getC2CReceiveMessageOpt(userIds, callback);
    }

    public void setC2CReceiveMessageOpt(List<String> userIds, boolean noDisturb) {
        ContactProvider.setC2CReceiveMessageOpt(userIds, noDisturb, null);
    }

    /**
     * responseType is ignored and the store just accepts the application, unlike TUIKit, which
     * passes it to the IM SDK to choose between agreeing and agreeing and adding the user back.
     */
    public void acceptFriendApplication(FriendApplicationBean bean, int responseType, IUIKitCallback<Void> callback) {
        if (ImStore.acceptFriendApplication(ImStore.getLoginUser(), bean.getUserId())) {
            bean.setDealType(1);
            ContactUtils.callbackOnSuccess(callback, null);
        } else {
            ContactUtils.callbackOnError(callback, ImStore.ERR_NO_USER, "好友申请已失效");
        }
    }

    public void refuseFriendApplication(FriendApplicationBean bean, IUIKitCallback<Void> callback) {
        if (ImStore.refuseFriendApplication(ImStore.getLoginUser(), bean.getUserId())) {
            bean.setDealType(2);
            ContactUtils.callbackOnSuccess(callback, null);
        } else {
            ContactUtils.callbackOnError(callback, ImStore.ERR_NO_USER, "好友申请已失效");
        }
    }

    public void acceptJoinGroupApply(ContactGroupApplyInfo info, IUIKitCallback<Void> callback) {
        handleJoinGroupApply(info, true, callback);
    }

    /**
     * reason is neither passed on nor kept, unlike TUIKit, which sends it to the IM SDK with the
     * refusal.
     */
    public void refuseJoinGroupApply(ContactGroupApplyInfo info, String reason, IUIKitCallback<Void> callback) {
        handleJoinGroupApply(info, false, callback);
    }

    private void handleJoinGroupApply(ContactGroupApplyInfo info, boolean accept, IUIKitCallback<Void> callback) {
        V2TIMGroupApplication application = info.getTimGroupApplication();
        if (application != null && ImStore.handleGroupApplication(application.getGroupID(),
                application.getFromUser(), accept, ImStore.getLoginUser())) {
            ContactUtils.callbackOnSuccess(callback, null);
        } else {
            ContactUtils.callbackOnError(callback, ImStore.ERR_NO_GROUP, "入群申请已处理或已失效");
        }
    }

    public void deleteFriend(List<String> ids, IUIKitCallback<Void> callback) {
        // Success is reported with no check of what the store did, while TUIKit hands the IM SDK's
        // error to the callback.
        ImStore.deleteFriends(ImStore.getLoginUser(), ids);
        ContactUtils.callbackOnSuccess(callback, null);
    }

    /** Result: (0, added), (30539, waits for the other side), or why it cannot be done. */
    public void addFriend(String id, String addWording, String friendGroup, String remark,
                          IUIKitCallback<Pair<Integer, String>> callback) {
        // friendGroup is ignored here, while TUIKit puts it in the friend application so the new
        // friend is placed in that group.
        int code = ImStore.addFriend(ImStore.getLoginUser(), id, addWording, remark);
        String text;
        switch (code) {
            case 0:
                text = "添加成功";
                break;
            case ImStore.ERR_NEED_CONFIRM:
                text = "等待对方验证";
                break;
            case ImStore.ERR_FRIEND_EXIST:
                text = "对方已是您的好友";
                break;
            case ImStore.ERR_ALLOW_TYPE_DENY_ANY:
                text = "对方禁止加好友";
                break;
            case ImStore.ERR_IN_SELF_BLACKLIST:
                text = "对方在您的黑名单中";
                break;
            case ImStore.ERR_IN_PEER_BLACKLIST:
                text = "您已被对方拉黑";
                break;
            default:
                ContactUtils.callbackOnError(callback, code, "添加好友失败");
                return;
        }
        ContactUtils.callbackOnSuccess(callback, Pair.create(code, text));
    }

    public void modifyRemark(String id, String remark, IUIKitCallback<String> callback) {
        ImStore.setRemark(ImStore.getLoginUser(), id, remark);
        ContactUtils.callbackOnSuccess(callback, remark);
    }
}
