/*
 * Handles the result of toggling group red packets: nothing on success, while on failure the
 * switch is reset from the activity's stored state and the error is shown.
 */
package com.lorrevel.module_message.ui.activity.chat

import com.hjq.toast.ToastUtils
import com.tencent.qcloud.tuicore.component.interfaces.IUIKitCallback

/**
 * 设置红包开关回调
 */
class RedPackageCallback constructor(private val activity: GroupManagerActivity) : IUIKitCallback<Void> {
    override fun onSuccess(data: Void?) {

    }

    override fun onError(module: String?, errCode: Int, errMsg: String?) {
        // Reads the activity's isRedChecked when the error arrives, not a value captured at
        // construction.
        activity.llRedPackage.isChecked = !activity.isRedChecked
        ToastUtils.show("$errCode, $errMsg")
    }
}
