/*
 * Runs the splash-screen startup: it checks for a newer app version, then either logs in silently
 * with stored credentials or routes to the main screen. updateVersion is the entry point and hands
 * off to next once an update dialog finishes or no update applies. login trades the stored phone
 * and ignore value for a token, saves it, fetches user info, then calls getSystemConfig, which
 * fills the Constants shop paths and saves the user. The inherited loading value is LOADING during
 * requests and is set to SUCCESS before each dialog or final step.
 */
package com.lorrevel.taoyi.viewmodel

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.viewModelScope
import com.alibaba.android.arouter.launcher.ARouter
import com.lorrevel.common_base.base.BaseViewModel
import com.lorrevel.common_base.bean.LoadingStatue
import com.lorrevel.common_base.bean.UserInfo
import com.lorrevel.common_base.constants.Constants
import com.lorrevel.common_base.ext.Prefs
import com.lorrevel.common_base.net.ServiceCreators
import com.lorrevel.common_base.util.AppUtil
import com.lorrevel.common_base.util.DialogUtil
import com.lorrevel.module_message.utils.TUIUtils
import com.google.gson.Gson
import com.ycbjie.ycupdatelib.UpdateFragment
import java.util.TreeMap
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SplashViewModel @Inject constructor() : BaseViewModel<TreeMap<String, String>>() {

    /**
     * Entry point. It marks loading, requests version data on the IO dispatcher, and then chooses
     * between the update dialog and the login flow.
     */
    fun updateVersion(context: FragmentActivity) {
        loading.value = LoadingStatue.LOADING
        viewModelScope.launch {
            val resp = withContext(
                Dispatchers.IO,
                SplashViewModelUpdateVersionInvokeSuspendInlinedApiCallDefaultClosure1x1(
                    false,
                    this@SplashViewModel,
                    null,
                    this@SplashViewModel
                )
            )
            val data = resp.data
            // Missing version data is not an error here; startup continues as if no update exists.
            if (data == null) {
                next(context)
                return@launch
            }
            // The response must contain appVersion, because the !! throws otherwise. For example,
            // installed code 10 and a remote value of 11 shows the dialog, while 11 against 11
            // skips it.
            if (AppUtil.appVersionCode < data["appVersion"]!!.toLong()) {
                loading.value = LoadingStatue.SUCCESS
                UpdateFragment.showFragment(
                    context,
                    data["wasForceUpdate"] == "1",
                    data["apkUrl"],
                    "示例商城",
                    data["updateLogContent"] ?: "",
                    "com.shop.jiuyoutou",
                    null
                ) {
                    // Startup continues only after the update dialog invokes this callback.
                    next(context)
                }
            } else {
                next(context)
            }
        }
    }

    /**
     * Auto-login needs both the is_auto_login flag and a non-empty login_phone; otherwise the user
     * goes straight to the main route.
     */
    private fun next(context: Context) {
        //首先检测自动登录
        if (Prefs.getBoolean("is_auto_login", false) && !TextUtils.isEmpty(
                Prefs.getString("login_phone")
            )
        ) {
            login(context)
        } else {
            loading.value = LoadingStatue.SUCCESS
            goLogin()
        }
    }

    /**
     * authCode defaults to empty, which is how next calls this without a code.
     */
    fun login(context: Context, authCode: String = "") {
        val phone = Prefs.getString("login_phone", "")
        val ignore = Prefs.getString("login_ignore", "")
        // With no stored ignore value, no login request is sent.
        if (TextUtils.isEmpty(ignore)) {
            goLogin()
            return
        }
        viewModelScope.launch {
            val loginResp = withContext(
                Dispatchers.IO,
                SplashViewModelLoginInvokeSuspendInlinedApiCallClosure1x1(
                    false,
                    this@SplashViewModel,
                    SplashViewModelLoginClosure1x2(this@SplashViewModel),
                    authCode,
                    this@SplashViewModel,
                    phone,
                    ignore
                )
            )

            val token = loginResp.data
            // A null token leads to the verification-code dialog instead of navigation.
            if (token == null) {
                loginFailed(context, phone)
                return@launch
            }
            //保存token
            Prefs.putString("TOKEN", token)
            Prefs.putString("login_ignore", ignore)

            loading.value = LoadingStatue.LOADING

            val userInfoResp = withContext(
                Dispatchers.IO,
                SplashViewModelLoginClosure1x1(true, this@SplashViewModel, null, this@SplashViewModel)
            )
            val userInfo: UserInfo? = userInfoResp.data
            // User info is needed for the system-config step; without it the same failure dialog
            // appears.
            if (userInfo != null) {
                userInfo.userIgnore = ignore
                getSystemConfig(userInfo)
                return@launch
            }
            loginFailed(context, phone)
        }
    }

    private fun loginFailed(
        context: Context,
        phone: String?
    ) {
        loading.value = LoadingStatue.SUCCESS
        // Loading is cleared first so the dialog is not hidden behind a loading state.
        DialogUtil.showVerifyCodeDialog(context, phone, listener = SplashViewModelLoginClosure1x4x1(this, context))
    }

    private fun getSystemConfig(userInfo: UserInfo) {
        viewModelScope.launch {
            val resp = apiCall { ServiceCreators.service.getSystemConfig(encodeData()) }
            // On null data this returns with loading left at the LOADING set by login.
            val data = resp.data ?: return@launch
            // This relies on at least three entries with a fixed order: index 2 is the home path,
            // 1 the cart and 0 the order center.
            Constants.BASE_SHOP_HOME = data[2]["path"]!!
            // Keeps the part before the first '#', so "a/b#/home" gives "a/b".
            Constants.BASE_SHOP_URL = Constants.BASE_SHOP_HOME.split("#")[0]
            Constants.SHOP_SHOP_CART = data[1]["path"]!!
            Constants.SHOP_ORDER_CENTER = data[0]["path"]!!
            Constants.sLoginbean = userInfo
            val json = Gson().toJson(userInfo)
            Prefs.putString("login_info", json)
            loading.value = LoadingStatue.SUCCESS
            TUIUtils.loginSuccess(userInfo)
        }
    }

    internal fun goLogin() {
        // The flags clear the current task, so back navigation cannot return to the splash screen.
        ARouter.getInstance().build("/main/main")
            .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            .navigation()
    }
}
