/*
 * Helpers around the chat SDK. One signs into IM with a user's account and signature and then
 * opens the main screen; the other starts an activity by name through TUICore.
 */
package com.lorrevel.module_message.utils

import android.content.Intent
import android.os.Bundle
import com.alibaba.android.arouter.launcher.ARouter
import com.hjq.toast.ToastUtils
import com.lorrevel.common_base.BaseApplication
import com.lorrevel.common_base.bean.UserInfo
import com.lorrevel.common_base.util.AppUtil
import com.tencent.imsdk.v2.V2TIMCallback
import com.tencent.qcloud.tuicore.TUICore
import com.tencent.qcloud.tuicore.TUILogin

object TUIUtils {

    /**
     * 登录接口成功后登录IM（用户的IM账号和后台签发的userSig），成功后进入首页
     */
    fun loginSuccess(user: UserInfo) {
        // user.imNam and user.userSig are the login identity. Nothing else happens until the SDK
        // calls back.
        TUILogin.login(user.imNam, user.userSig, object : V2TIMCallback {
            override fun onSuccess() {
                // On success, the login info list is updated and the uid is bound to the
                // application. Then /main/main opens with NEW_TASK and CLEAR_TASK, so earlier
                // screens are removed from the back stack.
                AppUtil.changeLoginInfoList(user, true)
                BaseApplication.getContext().bindUserID(user.uid)
                ARouter.getInstance().build("/main/main")
                    .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    .navigation()
            }

            override fun onError(code: Int, desc: String) {
                // On failure, only a toast with the code and description appears and the user
                // stays on the current screen.
                ToastUtils.show("登录失败：$code $desc")
            }
        })
    }

    fun startActivity(activityName: String, param: Bundle) {
        TUICore.startActivity(activityName, param)
    }
}
