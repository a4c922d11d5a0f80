/*
 * Handles the result of switching group-wide mute: success shows or hides the add-muted-member
 * entry and the muted list according to the switch, and failure reverts the switch and the entry
 * and shows the error.
 */
package com.lorrevel.module_message.ui.activity.chat

import android.view.View
import com.hjq.toast.ToastUtils
import com.tencent.qcloud.tuicore.component.interfaces.IUIKitCallback

/**
 * 群成员禁言回调
 */
class ShutUpCallback constructor(
    private val activity: GroupManagerActivity,
    private val checked: Boolean
) : IUIKitCallback<Void> {
    override fun onSuccess(data: Void?) {
        // Reads the switch's current state, not checked; with muting on, the entry is hidden and
        // the list cleared, otherwise muteList is shown.
        if (activity.llShutUp.isChecked) {
            activity.groupManageAddMuteMember.visibility = View.GONE
            activity.adapter.setList(null)
        } else {
            activity.groupManageAddMuteMember.visibility = View.VISIBLE
            activity.adapter.setList(activity.muteList)
        }
    }

    override fun onError(module: String?, errCode: Int, errMsg: String) {
        // For example, checked true reverts the switch to false, and the next line then makes the
        // entry visible.
        activity.llShutUp.isChecked = !checked
        activity.groupManageAddMuteMember.visibility = if (activity.llShutUp.isChecked) View.GONE else View.VISIBLE
        ToastUtils.show("$errCode, $errMsg")
    }
}
