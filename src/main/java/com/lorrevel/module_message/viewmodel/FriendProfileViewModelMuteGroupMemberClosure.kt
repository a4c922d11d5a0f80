/*
 * Handles the result of changing a group member's mute state, where the switch already shows the
 * new state before the call finishes.
 */
package com.lorrevel.module_message.viewmodel

import com.tencent.qcloud.tuicore.component.LineControllerView
import com.tencent.qcloud.tuicore.component.interfaces.IUIKitCallback
import com.tencent.qcloud.tuicore.util.ToastUtil

class FriendProfileViewModelMuteGroupMemberClosure internal constructor(private val view: LineControllerView) :
    IUIKitCallback<Void> {
    /**
     * Success needs no work because the view already matches.
     */
    override fun onSuccess(data: Void?) {
    }

    override fun onError(module: String?, errCode: Int, errMsg: String) {
        // revert the switch, the change failed
        view.isChecked = !view.isChecked
        ToastUtil.toastShortMessage("$errCode, $errMsg")
    }
}
