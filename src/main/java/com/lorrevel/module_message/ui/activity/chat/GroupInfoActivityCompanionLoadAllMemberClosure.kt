/*
 * Callback for loading all members of a group: on success it replaces the contents of the shared
 * static GroupInfoActivity.memberList with each member's account. A null list or an error leaves
 * the list unchanged.
 */
package com.lorrevel.module_message.ui.activity.chat

import com.tencent.qcloud.tuicore.component.interfaces.IUIKitCallback
import com.tencent.qcloud.tuikit.tuigroup.bean.GroupMemberInfo

class GroupInfoActivityCompanionLoadAllMemberClosure internal constructor() : IUIKitCallback<List<GroupMemberInfo>?> {
    override fun onSuccess(data: List<GroupMemberInfo>?) {
        if (data != null) {
            GroupInfoActivity.memberList.clear()
            for (info in data) {
                GroupInfoActivity.memberList.add(info.account)
            }
        }
    }

    override fun onError(module: String?, errCode: Int, errMsg: String?) {}
}
