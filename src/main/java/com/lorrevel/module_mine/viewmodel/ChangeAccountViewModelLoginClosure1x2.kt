/*
 * Handles a failed account-switch login through BaseViewModel.ErrorCallback by blanking two stored
 * login preferences and routing to the login screen.
 */
package com.lorrevel.module_mine.viewmodel

import android.content.Intent
import com.alibaba.android.arouter.launcher.ARouter
import com.lorrevel.common_base.base.BaseViewModel
import com.lorrevel.common_base.ext.Prefs

/**
 * 切换账号登录失败：清除保存的账号并回到登录页
 */
class ChangeAccountViewModelLoginClosure1x2 internal constructor() : BaseViewModel.ErrorCallback {
    /**
     * errCode and msg are not read, so every failure takes the same reset path.
     */
    override fun callback(errCode: Int, msg: String) {
        Prefs.putString("login_phone", "")
        Prefs.putString("login_ignore", "")
        // NEW_TASK with CLEAR_TASK empties the current task, so Back cannot return to the failed
        // screen.
        ARouter.getInstance().build("/module_message/login")
            .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            .navigation()
    }
}
