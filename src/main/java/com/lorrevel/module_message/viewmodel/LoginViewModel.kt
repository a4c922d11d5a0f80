/*
 * Handles a phone-and-password login. login checks the input, sends the credentials and, when a
 * token comes back, stores it and fetches the user profile; getSystemConfig then loads the shop
 * paths, saves the user and ends the loading state. If the token or profile is missing, login
 * opens a verification-code dialog whose confirm button calls login again with the typed code, so
 * showVerifyCodeDialog is shared across these repeated calls. registerSwitch is separate and only
 * signals the page through liveData.
 */
package com.lorrevel.module_message.viewmodel

import android.app.Dialog
import android.content.Context
import androidx.lifecycle.viewModelScope
import com.lorrevel.common_base.base.BaseViewModel
import com.lorrevel.common_base.bean.LoadingStatue
import com.lorrevel.common_base.bean.UserInfo
import com.lorrevel.common_base.constants.Constants
import com.lorrevel.common_base.dialog.VerifyCodeDialog
import com.lorrevel.common_base.ext.Prefs
import com.lorrevel.common_base.net.ServiceCreators
import com.lorrevel.common_base.util.DialogUtil
import com.lorrevel.common_base.util.StringUtil
import com.lorrevel.module_message.utils.TUIUtils
import com.google.gson.Gson
import com.hjq.toast.ToastUtils
import javax.inject.Inject
import kotlinx.coroutines.launch
import org.json.JSONObject

class LoginViewModel @Inject constructor() : BaseViewModel<Any>() {

    /**
     * Kept so later login attempts can tell whether the code dialog is already open and can
     * dismiss it once a result arrives.
     */
    var showVerifyCodeDialog: Dialog? = null

    /**
     * authCode is empty on the first attempt; the dialog supplies it on retries.
     */
    fun login(
        context: Context, phone: String, password: String, isCheck: Boolean, authCode: String = "",
    ) {
        // Each check shows a toast and returns before any state changes, so nothing is saved or
        // loaded on invalid input.
        if (StringUtil.isEmpty(phone)) {
            ToastUtils.show("请输入手机号")
            return
        }
        if (StringUtil.isEmpty(password)) {
            ToastUtils.show("请输入密码")
            return
        }
        if (!isCheck) {
            ToastUtils.show("请勾选同意协议")
            return
        }
        // The phone is saved before the request, so it stays stored even if the login then fails.
        Prefs.putString("login_phone", phone)
        loading.value = LoadingStatue.LOADING
        viewModelScope.launch {
            // Set only when both the token and the user info arrive; any other outcome falls
            // through to the dialog branch below.
            var success = false
            val loginData = apiCall(
                false,
                object : BaseViewModel.ErrorCallback {
                    override fun callback(code: Int, msg: String) {
                        //清除验证码弹窗
                        showVerifyCodeDialog?.run {
                            if (isShowing) {
                                dismiss()
                            }
                        }
                    }
                }) {
                // The code, username and password are sent together as one JSON object through
                // encodeData.
                ServiceCreators.service.login(
                    encodeData(
                        JSONObject(mapOf("code" to authCode, "username" to phone, "password" to password))
                    )
                )
            }
            val token = loginData.data
            if (token != null) {
                showVerifyCodeDialog?.run {
                    if (isShowing) {
                        dismiss()
                    }
                }
                Prefs.putString("TOKEN", token)
                // The password is stored under login_ignore and is also copied onto the user bean
                // as userIgnore.
                Prefs.putString("login_ignore", password)
                val result = apiCall {
                    ServiceCreators.service.getUserInfo(encodeData())
                }
                if (result.data != null) {
                    success = true
                    val bean = result.data!!
                    bean.userIgnore = password
                    // The loading state is cleared inside getSystemConfig, not here.
                    getSystemConfig(bean)
                }
            }
            if (!success) {
                loading.value = LoadingStatue.SUCCESS
                // A first failure opens a new dialog; a failure while that dialog is still open
                // means the entered code was rejected, so only a toast is shown.
                if (showVerifyCodeDialog == null || !showVerifyCodeDialog!!.isShowing) {
                    showVerifyCodeDialog =
                        DialogUtil.showVerifyCodeDialog(
                            context, phone, isCancelable = false,
                            listener = object : VerifyCodeDialog.OnClickBottomListener {
                                override fun onNegativeClick() {}
                                override fun onPositiveClick(code: String) {
                                    // Calling login again re-runs every check and the whole
                                    // request, this time with the typed code.
                                    login(context, phone, password, isCheck, code)
                                }
                            })
                } else {
                    ToastUtils.show("验证码错误")
                }
            }
        }
    }

    fun registerSwitch() {
        viewModelScope.launch {
            val result = apiCall { ServiceCreators.service.registerSwitch(encodeData()) }
            // Only a value of exactly 1 notifies the page; null or any other value does nothing.
            result.data?.run {
                //注册开关为1时通知页面
                if (result.data == 1) {
                    liveData.value = ""
                }
            }
        }
    }

    private fun getSystemConfig(userBean: UserInfo) {
        viewModelScope.launch {
            val data = apiCall {
                ServiceCreators.service.getSystemConfig(encodeData())
            }
            // The list must hold at least three entries, each with a path key: index 2 is the shop
            // home, 1 the cart and 0 the order center.
            data.data?.run {
                Constants.BASE_SHOP_HOME = data.data!![2]["path"]!!
                // The shop URL is the home path up to the first #, so "a/b#/home" gives "a/b".
                Constants.BASE_SHOP_URL = Constants.BASE_SHOP_HOME.split("#")[0]
                Constants.SHOP_SHOP_CART = data.data!![1]["path"]!!
                Constants.SHOP_ORDER_CENTER = data.data!![0]["path"]!!

                Constants.sLoginbean = userBean
                val loginString = Gson().toJson(userBean)
                // The user is saved as JSON, together with is_auto_login set to true.
                Prefs.putString(
                    "login_info", loginString
                )
                Prefs.putBoolean("is_auto_login", true)

                loading.value = LoadingStatue.SUCCESS

                // This runs last, after the constants and preferences are set.
                TUIUtils.loginSuccess(userBean);
            }
        }
    }
}
