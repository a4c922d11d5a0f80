/*
 * Application entry point that installs the crash handler and the IM SDK on every start. RPVerify,
 * AMap's privacy consent and Umeng are initialized only when the stored is_agree_protocol flag is
 * true. The push hooks it overrides do nothing.
 */
package com.lorrevel.taoyi

import com.alibaba.security.realidentity.RPVerify
import com.amap.api.location.AMapLocationClient
import com.lorrevel.common_base.ext.Prefs
import com.tencent.qcloud.tuicore.TUILogin
import com.umeng.commonsdk.UMConfigure
import dagger.hilt.android.HiltAndroidApp

@HiltAndroidApp
class RootApplication : Hilt_RootApplication() {

    override fun onCreate() {
        super.onCreate()
        CrashHandler.instance.init(this)
        initIm()
        //已同意隐私协议：启动页同意时初始化的 SDK 在以后每次启动时初始化
        if (Prefs.getBoolean("is_agree_protocol", false)) {
            RPVerify.init(this)
            AMapLocationClient.updatePrivacyShow(this, true, true)
            AMapLocationClient.updatePrivacyAgree(this, true)
            UMConfigure.init(this, "YOUR_UMENG_APP_KEY", "App", UMConfigure.DEVICE_TYPE_PHONE, "")
        }
    }

    override fun initIm() {
        TUILogin.init(this)
    }

    //本工程不接入推送 SDK：以下推送相关方法不做任何事
    override fun initPush() {
    }

    override fun unInitPush() {
    }

    override fun bindUserID(userId: String) {
    }

    override fun unBindUserID(userId: String) {
    }
}
