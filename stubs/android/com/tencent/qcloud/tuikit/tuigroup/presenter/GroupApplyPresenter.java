// Stand-in for TUIKit TUIGroup's join-application presenter (written from the project's callers; not TUIKit code).
package com.tencent.qcloud.tuikit.tuigroup.presenter;

import com.tencent.imsdk.v2.ImStore;
import com.tencent.imsdk.v2.V2TIMGroupApplication;
import com.tencent.qcloud.tuikit.tuigroup.bean.GroupApplyInfo;
import com.tencent.qcloud.tuikit.tuigroup.bean.GroupInfo;
import com.tencent.qcloud.tuikit.tuigroup.ui.interfaces.IGroupApplyLayout;

import java.util.ArrayList;
import java.util.List;

public class GroupApplyPresenter {
    private final IGroupApplyLayout layout;
    private GroupInfo groupInfo;

    public GroupApplyPresenter(IGroupApplyLayout layout) {
        this.layout = layout;
    }

    public void setGroupInfo(GroupInfo groupInfo) {
        this.groupInfo = groupInfo;
    }

    /** Pending join applications of the group. */
    public void loadGroupApplies() {
        final List<GroupApplyInfo> applies = new ArrayList<>();
        // Applications are read at once from the in-memory store here, while the TUIKit presenter
        // fetches them from the IM SDK group manager and gets them back through a callback.
        for (V2TIMGroupApplication application : ImStore.getGroupApplications(groupInfo.getId())) {
            if (application.getHandleStatus() == V2TIMGroupApplication.V2TIM_GROUP_APPLICATION_HANDLE_STATUS_UNHANDLED) {
                applies.add(new GroupApplyInfo(application));
            }
        }
        ImStore.post(() -> layout.onGroupApplyInfoListChanged(applies));
    }

    public void acceptApply(GroupApplyInfo info) {
        handle(info, true);
    }

    public void refuseApply(GroupApplyInfo info) {
        handle(info, false);
    }

    private void handle(GroupApplyInfo info, boolean accept) {
        ImStore.handleGroupApplication(info.getGroupID(), info.getFromUser(), accept, ImStore.getLoginUser());
        info.setStatus(accept ? GroupApplyInfo.APPLIED : GroupApplyInfo.REFUSED);
        ImStore.post(layout::onDataSetChanged);
    }
}
