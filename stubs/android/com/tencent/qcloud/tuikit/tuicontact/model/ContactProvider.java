// Stand-in for TUIKit TUIContact's model (written from the project's callers; not TUIKit code): friends, black list,
// joined groups and do-not-disturb of the login user, read from the in-memory IM (ImStore). Callbacks are posted to
// the main thread. Static, as the project calls it.
package com.tencent.qcloud.tuikit.tuicontact.model;

import com.tencent.imsdk.v2.ImStore;
import com.tencent.imsdk.v2.V2TIMUserFullInfo;
import com.tencent.qcloud.tuicore.component.interfaces.IUIKitCallback;
import com.tencent.qcloud.tuikit.tuicontact.bean.ContactItemBean;
import com.tencent.qcloud.tuikit.tuicontact.bean.GroupInfo;
import com.tencent.qcloud.tuikit.tuicontact.util.ContactUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ContactProvider {
    public static void isFriend(String id, ContactItemBean bean, IUIKitCallback<Boolean> callback) {
        boolean friend = ImStore.isFriend(ImStore.getLoginUser(), id);
        bean.setFriend(friend);
        ContactUtils.callbackOnSuccess(callback, friend);
    }

    /** The groups of these ids that exist (an empty list if none). */
    public static void getGroupInfo(List<String> groupIds, IUIKitCallback<List<GroupInfo>> callback) {
        List<GroupInfo> groups = new ArrayList<>();
        for (String id : groupIds) {
            ImStore.Group group = ImStore.getGroup(id);
            if (group != null) {
                groups.add(new GroupInfo(group.getId(), group.getName(), group.getFaceUrl()));
            }
        }
        ContactUtils.callbackOnSuccess(callback, groups);
    }

    /** True when messages from the (first) user are not notified (do not disturb). */
    public static void getC2CReceiveMessageOpt(List<String> userIds, IUIKitCallback<Boolean> callback) {
        ContactUtils.callbackOnSuccess(callback, ImStore.getReceiveOpt(ImStore.getLoginUser(), userIds.get(0), false));
    }

    public static void setC2CReceiveMessageOpt(List<String> userIds, boolean noDisturb, IUIKitCallback<Void> callback) {
        for (String id : userIds) {
            ImStore.setReceiveOpt(ImStore.getLoginUser(), id, false, noDisturb);
        }
        ContactUtils.callbackOnSuccess(callback, null);
    }

    /** The login user's groups, as rows (id = group id, nickName = group name). */
    public static void loadGroupListData(IUIKitCallback<List<ContactItemBean>> callback) {
        List<ContactItemBean> rows = new ArrayList<>();
        for (ImStore.Group group : ImStore.getJoinedGroups(ImStore.getLoginUser())) {
            ContactItemBean row = new ContactItemBean();
            row.setId(group.getId());
            row.setNickName(group.getName());
            row.setAvatarUrl(group.getFaceUrl());
            row.setGroup(true);
            rows.add(row);
        }
        ContactUtils.callbackOnSuccess(callback, rows);
    }

    /** Friends of the login user sorted by shown name. */
    public static List<ContactItemBean> getFriendList() {
        return sorted(ImStore.getFriendIds(ImStore.getLoginUser()));
    }

    public static List<ContactItemBean> getBlackList() {
        return sorted(ImStore.getBlackList(ImStore.getLoginUser()));
    }

    /** A user as the login user sees him: profile, remark, friendship and black list. */
    public static ContactItemBean getContact(String id, ContactItemBean bean) {
        String me = ImStore.getLoginUser();
        bean.setId(id);
        V2TIMUserFullInfo user = ImStore.getUser(id);
        if (user != null) {
            bean.setNickName(user.getNickName());
            bean.setAvatarUrl(user.getFaceUrl());
            bean.setSignature(user.getSelfSignature());
        }
        bean.setRemark(ImStore.getRemark(me, id));
        bean.setFriend(ImStore.isFriend(me, id));
        bean.setBlackList(ImStore.isInBlackList(me, id));
        return bean;
    }

    private static List<ContactItemBean> sorted(List<String> ids) {
        List<ContactItemBean> rows = new ArrayList<>();
        for (String id : ids) {
            rows.add(getContact(id, new ContactItemBean()));
        }
        Collections.sort(rows, (a, b) -> a.getDisplayName().compareTo(b.getDisplayName()));
        return rows;
    }
}
