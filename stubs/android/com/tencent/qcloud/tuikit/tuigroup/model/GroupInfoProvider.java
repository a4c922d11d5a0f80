// Stand-in for TUIKit TUIGroup's model (written from the project's callers; not TUIKit code): groups and members of the
// in-memory IM (ImStore) as the project's beans. Callbacks are posted to the main thread. Static, as the project
// calls it.
package com.tencent.qcloud.tuikit.tuigroup.model;

import com.tencent.imsdk.v2.ImStore;
import com.tencent.imsdk.v2.V2TIMGroupMemberFullInfo;
import com.tencent.qcloud.tuicore.component.interfaces.IUIKitCallback;
import com.tencent.qcloud.tuikit.tuigroup.bean.GroupInfo;
import com.tencent.qcloud.tuikit.tuigroup.bean.GroupMemberInfo;

import java.util.ArrayList;
import java.util.List;

public class GroupInfoProvider {
    public static final int MODIFY_NAME = 1;
    public static final int MODIFY_NOTICE = 2;
    public static final int MODIFY_JOIN_TYPE = 3;

    /** The group as the login user sees it, or null when it does not exist or he is not a member. */
    public static GroupInfo getGroupInfo(String groupId) {
        ImStore.Group group = groupId == null ? null : ImStore.getGroup(groupId);
        String me = ImStore.getLoginUser();
        if (group == null || !group.isMember(me)) {
            return null;
        }
        GroupInfo info = new GroupInfo();
        info.setId(group.getId());
        info.setGroupName(group.getName());
        info.setFaceUrl(group.getFaceUrl());
        info.setNotice(group.getNotice());
        info.setGroupType(group.getType());
        info.setOwner(group.getOwner());
        info.setMemberCount(group.getMemberCount());
        info.setJoinType(group.getJoinType());
        info.setRole(ImStore.getRole(groupId, me));
        info.setAllMuted(group.isAllMuted());
        info.setCustomInfo(group.getCustomInfo());
        info.setTopChat(ImStore.isTop(me, groupId, true));
        info.setMessageReceiveOption(ImStore.getReceiveOpt(me, groupId, true));
        info.setMemberDetails(getMembers(groupId));
        return info;
    }

    public static List<GroupMemberInfo> getMembers(String groupId) {
        List<GroupMemberInfo> members = new ArrayList<>();
        for (V2TIMGroupMemberFullInfo member : ImStore.getMembers(groupId)) {
            members.add(new GroupMemberInfo(member));
        }
        return members;
    }

    public static void loadAllMembers(String groupId, IUIKitCallback<List<GroupMemberInfo>> callback) {
        success(callback, getMembers(groupId));
    }

    /** type 1 name, 2 notice, 3 join type (0 none, 1 approval, 2 anyone); answers the new value. */
    public static void modifyGroupInfo(GroupInfo info, Object value, int type, IUIKitCallback callback) {
        if (type == MODIFY_NAME) {
            ImStore.setGroupName(info.getId(), (String) value);
            info.setGroupName((String) value);
        } else if (type == MODIFY_NOTICE) {
            ImStore.setGroupNotice(info.getId(), (String) value);
            info.setNotice((String) value);
        } else if (type == MODIFY_JOIN_TYPE) {
            ImStore.setGroupJoinType(info.getId(), (Integer) value);
            info.setJoinType((Integer) value);
        }
        success(callback, value);
    }

    public static void modifyGroupNotification(String groupId, String notice, IUIKitCallback<Void> callback) {
        ImStore.setGroupNotice(groupId, notice);
        success(callback, null);
    }

    /** The first of the given members, with muteUntil in seconds. */
    public static void getGroupMembersInfo(String groupId, List<String> ids,
                                           IUIKitCallback<V2TIMGroupMemberFullInfo> callback) {
        V2TIMGroupMemberFullInfo member = ids.isEmpty() ? null : ImStore.getMember(groupId, ids.get(0));
        if (member != null) {
            success(callback, member);
        } else {
            error(callback, ImStore.ERR_NOT_IN_GROUP, "不在此群");
        }
    }

    /** Mutes the member for seconds (0 lifts the mute). */
    public static void muteGroupMember(String groupId, String userId, int seconds, IUIKitCallback<Void> callback) {
        ImStore.muteMember(groupId, userId, seconds);
        success(callback, null);
    }

    public static <T> void success(final IUIKitCallback<T> callback, final T data) {
        if (callback != null) {
            ImStore.post(() -> callback.onSuccess(data));
        }
    }

    public static void error(final IUIKitCallback<?> callback, final int code, final String desc) {
        if (callback != null) {
            ImStore.post(() -> callback.onError("TUIGroup", code, desc));
        }
    }
}
