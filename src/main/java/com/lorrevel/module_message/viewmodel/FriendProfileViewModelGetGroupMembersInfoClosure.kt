/*
 * Reflects a group member's mute state on a switch row: a successful lookup checks the view while
 * the mute end time is still ahead, and a failure shows a toast.
 */
package com.lorrevel.module_message.viewmodel

import com.tencent.imsdk.v2.V2TIMGroupMemberFullInfo
import com.tencent.qcloud.tuicore.component.LineControllerView
import com.tencent.qcloud.tuicore.component.interfaces.IUIKitCallback
import com.tencent.qcloud.tuicore.util.ToastUtil

class FriendProfileViewModelGetGroupMembersInfoClosure internal constructor(private val view: LineControllerView) :
    IUIKitCallback<V2TIMGroupMemberFullInfo> {
    override fun onSuccess(data: V2TIMGroupMemberFullInfo) {
        // muteUntil is in seconds
        view.isChecked = data.muteUntil > System.currentTimeMillis() / 1000
    }

    /**
     * The switch is left unchanged on failure.
     */
    override fun onError(module: String?, errCode: Int, errMsg: String) {
        ToastUtil.toastShortMessage("$errCode, $errMsg")
    }
}
