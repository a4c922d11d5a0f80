// Stand-in for TUIKit TUIGroup's group info presenter (written from the project's callers; not TUIKit code).
// Loads the group for the page and changes it in the in-memory IM; results come on the main thread.
package com.tencent.qcloud.tuikit.tuigroup.presenter;

import com.tencent.imsdk.v2.ImStore;
import com.tencent.qcloud.tuicore.component.interfaces.IUIKitCallback;
import com.tencent.qcloud.tuicore.util.ToastUtil;
import com.tencent.qcloud.tuikit.tuigroup.bean.GroupInfo;
import com.tencent.qcloud.tuikit.tuigroup.model.GroupInfoProvider;
import com.tencent.qcloud.tuikit.tuigroup.ui.interfaces.IGroupMemberLayout;

import java.util.List;

public class GroupInfoPresenter {
    private static final int MODIFY_NAME_CARD = 17;
    private final IGroupMemberLayout layout;
    private GroupInfo groupInfo;

    public GroupInfoPresenter(IGroupMemberLayout layout) {
        this.layout = layout;
    }

    public void loadGroupInfo(String groupId) {
        final GroupInfo info = GroupInfoProvider.getGroupInfo(groupId);
        if (info == null) {
            ImStore.post(() -> ToastUtil.toastShortMessage("不在此群"));
            return;
        }
        groupInfo = info;
        ImStore.post(() -> layout.onGroupInfoChanged(info));
    }

    public void modifyGroupName(final String name) {
        GroupInfoProvider.modifyGroupInfo(groupInfo, name, GroupInfoProvider.MODIFY_NAME, modified(GroupInfoProvider.MODIFY_NAME));
    }

    /** type 3: join type. */
    public void modifyGroupInfo(int value, int type) {
        GroupInfoProvider.modifyGroupInfo(groupInfo, value, type, modified(type));
    }

    public void modifyMyGroupNickname(String nickname) {
        // The store's result is not checked, so the layout is always told the name card changed,
        // unlike TUIKit, which reports the IM SDK's error instead.
        ImStore.setNameCard(groupInfo.getId(), ImStore.getLoginUser(), nickname);
        GroupInfoProvider.success(modified(MODIFY_NAME_CARD), nickname);
    }

    public void modifyGroupFaceUrl(String groupId, String faceUrl, IUIKitCallback<Void> callback) {
        ImStore.setGroupFaceUrl(groupId, faceUrl);
        GroupInfoProvider.success(callback, null);
    }

    /** The login user's name card in the group, or "". */
    public String getNickName() {
        String card = groupInfo == null ? null : ImStore.getNameCard(groupInfo.getId(), ImStore.getLoginUser());
        return card == null ? "" : card;
    }

    public void setTopConversation(String groupId, boolean top, IUIKitCallback<Void> callback) {
        ImStore.setTop(ImStore.getLoginUser(), groupId, true, top);
        GroupInfoProvider.success(callback, null);
    }

    public void setGroupReceiveMessageOpt(GroupInfo info, boolean noDisturb) {
        ImStore.setReceiveOpt(ImStore.getLoginUser(), info.getId(), true, noDisturb);
        info.setMessageReceiveOption(noDisturb);
    }

    public void deleteGroup(IUIKitCallback<Void> callback) {
        ImStore.dismissGroup(groupInfo.getId());
        GroupInfoProvider.success(callback, null);
    }

    public void quitGroup(IUIKitCallback<Void> callback) {
        int code = ImStore.quitGroup(groupInfo.getId(), ImStore.getLoginUser());
        if (code == 0) {
            GroupInfoProvider.success(callback, null);
        } else {
            GroupInfoProvider.error(callback, code, "退出群聊失败");
        }
    }

    public void deleteGroupMembers(String groupId, List<String> ids, IUIKitCallback<List<String>> callback) {
        ImStore.kickMembers(groupId, ids, ImStore.getLoginUser());
        GroupInfoProvider.success(callback, ids);
    }

    public void transferGroupOwner(String groupId, String newOwner, IUIKitCallback<Void> callback) {
        // Success is reported without checking the store, where TUIKit passes the IM SDK's failure
        // to the callback.
        ImStore.transferOwner(groupId, newOwner);
        GroupInfoProvider.success(callback, null);
    }

    private IUIKitCallback<Object> modified(final int type) {
        return new IUIKitCallback<Object>() {
            @Override
            public void onSuccess(Object data) {
                layout.onGroupInfoModified(data, type);
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
                ToastUtil.toastShortMessage(errMsg);
            }
        };
    }
}
