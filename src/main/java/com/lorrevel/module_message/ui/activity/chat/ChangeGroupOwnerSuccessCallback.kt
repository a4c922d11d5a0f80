/*
 * Handles the result of changing the group owner: on success it finishes the activity, then, if
 * group data was returned, stores it and refreshes the views; errors are ignored.
 */
package com.lorrevel.module_message.ui.activity.chat

import com.tencent.qcloud.tuicore.component.interfaces.IUIKitCallback
import com.tencent.qcloud.tuikit.tuigroup.bean.GroupInfo

class ChangeGroupOwnerSuccessCallback constructor(private val activity: GroupManagerActivity) : IUIKitCallback<GroupInfo> {
    override fun onSuccess(data: GroupInfo?) {
        activity.finish()
        if (data != null) {
            activity.mGroupInfo = data
            activity.setDataView()
        }
    }

    override fun onError(module: String?, errCode: Int, errMsg: String?) {

    }
}
