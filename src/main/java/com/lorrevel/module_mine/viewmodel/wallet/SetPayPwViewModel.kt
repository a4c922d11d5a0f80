/*
 * Sets or resets the wallet payment password for the logged-in user. getSmsCode requests an SMS
 * code on the IO dispatcher, reports progress through the shared loading LiveData and signals
 * success by putting 1 into liveData. setPayPw checks the password, then opens a verification-code
 * dialog whose confirm button runs setPayPwOnPositiveClick. resetPayPw validates its inputs before
 * calling resetPayPwApiCall. Every path reads Constants.sLoginbean with !!, so a logged-in bean
 * must be set first.
 */
package com.lorrevel.module_mine.viewmodel.wallet

import android.app.Activity
import android.content.Intent
import androidx.lifecycle.viewModelScope
import com.alibaba.android.arouter.launcher.ARouter
import com.lorrevel.common_base.base.BaseViewModel
import com.lorrevel.common_base.bean.HttpResult
import com.lorrevel.common_base.bean.LoadingStatue
import com.lorrevel.common_base.constants.Constants
import com.lorrevel.common_base.dialog.VerifyCodeDialog
import com.lorrevel.common_base.net.ServiceCreators
import com.lorrevel.common_base.pickers.util.LogUtils
import com.lorrevel.common_base.util.DialogUtil
import com.lorrevel.common_base.util.PageJumpUtil
import com.lorrevel.common_base.util.StringUtil
import com.hjq.toast.ToastUtils
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject

class SetPayPwViewModel @Inject constructor() : BaseViewModel<Any>() {

    /**
     * 获取短信验证码
     */
    fun getSmsCode() {
        viewModelScope.launch {
            // Set directly on the main thread; updates inside the IO block use postValue instead.
            loading.value = LoadingStatue.LOADING
            val smsRes = withContext(Dispatchers.IO) {
                var callResponse = HttpResult<Any>()
                try {
                    callResponse = ServiceCreators.service.sendSms(
                        JSONObject().run {
                            put("tel", Constants.sLoginbean!!.tel)
                            put("type", "4")
                            encodeData(this)
                        }
                    ) as HttpResult<Any>
                    loading.postValue(LoadingStatue.SUCCESS)

                    // Codes 200 and 40046 both count as success and return the response. Every
                    // other code shows its message, except 10007, and then goes through the
                    // branches below.
                    if (callResponse.code == 200 || callResponse.code == 40046) return@withContext callResponse
                    if (callResponse.code != 10007) {
                        ToastUtils.show(callResponse.msg)
                    }
                    // Codes 10002 and 10004 open the login route in a new task that clears the
                    // back stack. Code 40052 opens the pay_pw page. Codes 10007, 40126 and 44444
                    // report FAILED with the server's code and msg.
                    if (callResponse.code == 10002 || callResponse.code == 10004) {
                        ARouter.getInstance().build("/module_message/login")
                            .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK).navigation()
                    } else if (callResponse.code == 40052) {
                        PageJumpUtil.startActivity("/module_mine/pay_pw")
                    } else if (callResponse.code == 10007 || callResponse.code == 40126 || callResponse.code == 44444) {
                        loading.postValue(LoadingStatue.FAILED.apply {
                            code = callResponse.code
                            msg = callResponse.msg
                        })
                    }
                    // a failed request ends the coroutine
                    cancel()
                } catch (e: Throwable) {
                    LogUtils.debug("ApiCaller====》$e")
                    // If sendSms itself threw, callResponse is still the freshly constructed
                    // HttpResult, so its default code and msg are posted.
                    loading.postValue(LoadingStatue.FAILED.apply {
                        code = callResponse.code
                        msg = callResponse.msg
                    })
                    (BaseViewModel.ApiException.build(e).toResponse()).apply {
                        if (code != 4080) {
                            ToastUtils.show(msg)
                        }
                    }
                    cancel()
                }

                callResponse
            }

            // Only reached when the IO block returns normally. A successful response whose data is
            // null leaves liveData unchanged.
            if (smsRes.data != null) {
                liveData.value = 1
            }
        }
    }

    /**
     * 设置
     */
    fun setPayPw(context: Activity, pw: String) {
        // The input is trimmed, so a password made only of whitespace is rejected before the
        // dialog opens.
        if (StringUtil.isEmpty(pw.trim())) {
            ToastUtils.show("请输入正确的密码")
            return
        }

        // Type 4 is the same value that getSmsCode sends as the SMS type.
        DialogUtil.showVerifyCodeDialog(context, Constants.sLoginbean!!.tel , 4, false,
            object : VerifyCodeDialog.OnClickBottomListener {
                override fun onPositiveClick(code: String) {
                    viewModelScope.launch {
                        setPayPwOnPositiveClick(this@SetPayPwViewModel, pw, code)
                    }
                }

                override fun onNegativeClick() {
                }
            }
        )
    }


    /**
     * 重置
     */
    fun resetPayPw(pw: String, confirmPw: String, code: String) {

        // The checks run in order, and the first one that fails shows its toast and stops.
        if (StringUtil.isEmpty(pw.trim())) {
            ToastUtils.show("请输入密码")
            return
        }

        if (pw != confirmPw) {
            ToastUtils.show("请保证密码输入一致")
            return
        }

        if (StringUtil.isEmpty(code)) {
            ToastUtils.show("请输入短信验证码")
            return
        }

        viewModelScope.launch {
            loading.value = LoadingStatue.LOADING
            // If resetPayPwApiCall cancels the scope it is given, withContext throws and the
            // success toast below never runs.
            withContext(Dispatchers.IO) { resetPayPwApiCall(true, this@SetPayPwViewModel, null, this@SetPayPwViewModel, pw, code, this) }

            ToastUtils.show("设置支付密码成功")
            //设置成功
            loading.value = LoadingStatue.CLOSE
        }
    }
}
