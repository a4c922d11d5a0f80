// Stand-in for TUIKit TUIGroup's group management presenter (written from the project's callers; not TUIKit code).
// Admins, owner, mutes, custom info switches and owner transfer on the in-memory IM; results on the main thread.
package com.tencent.qcloud.tuikit.tuigroup.presenter;

import com.tencent.imsdk.v2.ImStore;
import com.tencent.qcloud.tuicore.component.interfaces.IUIKitCallback;
import com.tencent.qcloud.tuikit.tuigroup.bean.GroupInfo;
import com.tencent.qcloud.tuikit.tuigroup.bean.GroupMemberInfo;
import com.tencent.qcloud.tuikit.tuigroup.model.GroupInfoProvider;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class GroupManagerPresenter {
    private static final int MUTE_SECONDS = 365 * 24 * 60 * 60;

    /** The group as the login user sees it; error 10007 when he is not a member. */
    public void loadGroupInfo(String groupId, IUIKitCallback<GroupInfo> callback) {
        GroupInfo info = GroupInfoProvider.getGroupInfo(groupId);
        if (info == null) {
            GroupInfoProvider.error(callback, ImStore.ERR_NOT_IN_GROUP, "不在此群");
        } else {
            GroupInfoProvider.success(callback, info);
        }
    }

    public void setCustomInfo(String groupId, Map<String, byte[]> customInfo, IUIKitCallback<Void> callback) {
        // setCustomInfo, muteAll and transferGroupOwner report success without checking the store,
        // unlike TUIKit, which hands the IM SDK's error to the callback.
        ImStore.setGroupCustomInfo(groupId, customInfo);
        GroupInfoProvider.success(callback, null);
    }

    public void muteAll(String groupId, boolean muted, IUIKitCallback<Void> callback) {
        ImStore.setAllMuted(groupId, muted);
        GroupInfoProvider.success(callback, null);
    }

    public void loadGroupManager(String groupId, IUIKitCallback<List<GroupMemberInfo>> callback) {
        List<GroupMemberInfo> managers = new ArrayList<>();
        for (GroupMemberInfo member : GroupInfoProvider.getMembers(groupId)) {
            if (member.getMemberType() == ImStore.ROLE_ADMIN) {
                managers.add(member);
            }
        }
        GroupInfoProvider.success(callback, managers);
    }

    public void loadGroupOwner(String groupId, IUIKitCallback<GroupMemberInfo> callback) {
        for (GroupMemberInfo member : GroupInfoProvider.getMembers(groupId)) {
            if (member.getMemberType() == ImStore.ROLE_OWNER) {
                GroupInfoProvider.success(callback, member);
                return;
            }
        }
        GroupInfoProvider.error(callback, ImStore.ERR_NO_GROUP, "群组不存在");
    }

    public void loadMutedMembers(String groupId, IUIKitCallback<List<GroupMemberInfo>> callback) {
        long now = System.currentTimeMillis() / 1000;
        List<GroupMemberInfo> muted = new ArrayList<>();
        for (GroupMemberInfo member : GroupInfoProvider.getMembers(groupId)) {
            if (ImStore.getMember(groupId, member.getAccount()).getMuteUntil() > now) {
                muted.add(member);
            }
        }
        GroupInfoProvider.success(callback, muted);
    }

    public void muteGroupMember(String groupId, String userId, IUIKitCallback<Void> callback) {
        GroupInfoProvider.muteGroupMember(groupId, userId, MUTE_SECONDS, callback);
    }

    public void cancelMuteGroupMember(String groupId, String userId, IUIKitCallback<Void> callback) {
        GroupInfoProvider.muteGroupMember(groupId, userId, 0, callback);
    }

    public void transferGroupOwner(String groupId, String newOwner, IUIKitCallback<Void> callback) {
        ImStore.transferOwner(groupId, newOwner);
        GroupInfoProvider.success(callback, null);
    }
}
