/*
 * Reacts to setting group member protection: success needs no action, while failure restores the
 * switch and shows the error.
 */
package com.lorrevel.module_message.ui.activity.chat

import com.hjq.toast.ToastUtils
import com.tencent.qcloud.tuicore.component.interfaces.IUIKitCallback

/**
 * 设置群成员保护回调
 */
class MemberProtectCallback constructor(
    private val activity: GroupManagerActivity,
    private val checked: Boolean
) : IUIKitCallback<Void> {
    override fun onSuccess(data: Void?) {

    }

    /**
     * Setting the switch to !checked returns it to the position it had before the request.
     */
    override fun onError(module: String?, errCode: Int, errMsg: String?) {
        activity.llMemberProtect.isChecked = !checked
        ToastUtils.show("$errCode, $errMsg")
    }
}
