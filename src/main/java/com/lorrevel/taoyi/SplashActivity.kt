/*
 * Gates startup on protocol consent. If the stored flag is already true, startup goes straight to
 * the view model's version update. Otherwise a protocol dialog decides: declining exits, and
 * accepting sets up the SDKs, saves the flag and reaches the same update.
 */
package com.lorrevel.taoyi

import com.alibaba.security.realidentity.RPVerify
import com.amap.api.location.AMapLocationClient
import com.lorrevel.common_base.base.BaseActivity
import com.lorrevel.common_base.dialog.ProtocolDialog
import com.lorrevel.common_base.ext.Prefs
import com.lorrevel.taoyi.databinding.ActivitySplashBinding
import com.lorrevel.taoyi.viewmodel.SplashViewModel
import com.umeng.commonsdk.UMConfigure

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import kotlin.system.exitProcess

@AndroidEntryPoint
class SplashActivity : Hilt_SplashActivity<ActivitySplashBinding, SplashViewModel>() {

    @Inject
    override lateinit var viewModel: SplashViewModel

    override fun getViewBinding(): ActivitySplashBinding =
        ActivitySplashBinding.inflate(layoutInflater)

    override fun initView() {

        // Defaults to false, so a first launch or cleared preferences always brings up the dialog.
        val isAgreeProtocol = Prefs.getBoolean("is_agree_protocol", false)
        if (isAgreeProtocol) {
            viewModel.updateVersion(this)

        } else {
            val protocolDialog = ProtocolDialog(this)
            protocolDialog.setOnClickBottomListener(object : ProtocolDialog.OnClickBottomListener {
                override fun onNegativeClick() {
                    // Declining ends the whole process, so nothing past the splash runs without
                    // consent.
                    exitProcess(0)
                }

                override fun onPositiveClick() {
                    RPVerify.init(application)

                    AMapLocationClient.updatePrivacyShow(application, true, true)
                    AMapLocationClient.updatePrivacyAgree(application, true)
                    // The flag is saved only after accepting, so later launches skip the dialog
                    // and these init calls.
                    Prefs.putBoolean("is_agree_protocol", true)
                    UMConfigure.init(
                        application,
                        "YOUR_UMENG_APP_KEY",
                        "App",
                        UMConfigure.DEVICE_TYPE_PHONE,
                        ""
                    )
                    // Qualified with the activity because plain this here is the anonymous
                    // listener.
                    viewModel.updateVersion(this@SplashActivity)
                }
            }).show()
        }
    }
}
