/*
 * Callback run after a group operation: on success it marks the group's messages as read through
 * V2TIMManager, without a completion callback, and then finishes GroupInfoActivity. On error it
 * shows the message in a long toast.
 */
package com.lorrevel.module_message.ui.activity.chat

import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.qcloud.tuicore.component.interfaces.IUIKitCallback
import com.tencent.qcloud.tuicore.util.ToastUtil

class GroupInfoActivityOnClickCallbackClosure6x1 internal constructor(private val activity: GroupInfoActivity)
    : IUIKitCallback<Void?> {
    override fun onSuccess(data: Void?) {
        V2TIMManager.getMessageManager()
            .markGroupMessageAsRead(activity.mGroupInfo!!.id, null)
        activity.finish()
    }

    override fun onError(module: String?, errCode: Int, errMsg: String) {
        ToastUtil.toastLongMessage(errMsg)
    }
}
