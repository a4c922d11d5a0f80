/*
 * Validates registration form input and reports progress through loading and results through
 * liveData. sendSms and register check fields in order and stop with a toast at the first failure.
 * They then launch on viewModelScope, set LOADING, and run the network call on the IO dispatcher.
 * registerApiCall posts SUCCESS or FAILED and maps non-success codes to toasts, navigation or a
 * callback.
 */
package com.lorrevel.module_login.viewmodel

import android.content.Intent
import androidx.lifecycle.viewModelScope
import com.alibaba.android.arouter.launcher.ARouter
import com.lorrevel.common_base.base.BaseViewModel
import com.lorrevel.common_base.bean.HttpResult
import com.lorrevel.common_base.bean.LoadingStatue
import com.lorrevel.common_base.net.ServiceCreators
import com.lorrevel.common_base.pickers.util.LogUtils
import com.lorrevel.common_base.util.AppUtil
import com.lorrevel.common_base.util.PageJumpUtil
import com.lorrevel.common_base.util.StringUtil
import com.lorrevel.common_base.util.TaskUtil
import com.hjq.toast.ToastUtils
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject

/**
 * The shown code assigns only 1 (after the SMS request) and 2 (after registration) to liveData.
 */
class RegisterViewModel @Inject constructor() : BaseViewModel<Int>() {
    fun sendSms(phone: String, picCode: String) {
        if (StringUtil.isEmpty(phone)) {
            ToastUtils.show("请输入手机号");
            return
        }
        if(!StringUtil.isMobile(phone)){
            ToastUtils.show("请输入正确的手机号");
            return
        }
        if (StringUtil.isEmpty(picCode)) {
            ToastUtils.show("请输入图形验证码");
            return
        }
        viewModelScope.launch {
            loading.value = LoadingStatue.LOADING
            // The closure receives this view model and phone and runs on IO. The result comes back
            // on viewModelScope's main dispatcher.
            val res = withContext(
                Dispatchers.IO,
                RegisterViewModelSendSmsInvokeSuspendInlinedApiCallDefaultClosure1x1(
                    true, this@RegisterViewModel, null, this@RegisterViewModel, phone
                )
            )
            // Null data leaves liveData unchanged, so the view gets no 1 on failure.
            res.data?.let {
                liveData.value = 1
            }
        }
    }

    fun register(isCheck: Boolean,phone: String,picCode:String,smsCode:String,password: String,confirmPw:String) {
        if (StringUtil.isEmpty(phone)) {
            ToastUtils.show("请输入手机号");
            return
        }
        if(!StringUtil.isMobile(phone)){
            ToastUtils.show("请输入正确的手机号");
            return
        }
        if (StringUtil.isEmpty(picCode)) {
            ToastUtils.show("请输入图形验证码");
            return
        }
        if (StringUtil.isEmpty(smsCode)) {
            ToastUtils.show("请输入短信验证码");
            return
        }
        // Only this check trims, so an all-space password fails here, and pwLengthOK receives the
        // untrimmed text.
        if (StringUtil.isEmpty(password.trim())) {
            ToastUtils.show("请输入密码");
            return
        }
        if(!StringUtil.pwLengthOK(password)){
            ToastUtils.show("请确保密码长度在6-15位");
            return
        }
        if(password != confirmPw){
            ToastUtils.show("请保证密码输入一致");
            return
        }
        if(!isCheck){
            ToastUtils.show("请勾选同意协议");
            return
        }

        viewModelScope.launch {
            loading.value = LoadingStatue.LOADING
            val res = withContext(Dispatchers.IO) {
                // Passing this gives registerApiCall the withContext scope, so its scope.cancel()
                // ends this block and the success lines below are skipped.
                registerApiCall(this,true,null,phone,picCode,smsCode,password)
            }
            res.data?.let {
                ToastUtils.show("注册成功")
                liveData.value = 2
            }
        }
    }

    /**
     * Sends the register request and handles the server's error codes; on failure the scope is cancelled.
     */
    private suspend fun registerApiCall(
        scope: CoroutineScope,
        isShowLoading: Boolean,
        error: ErrorCallback? = null,
        phone: String,
        picCode: String,
        smsCode: String,
        password: String
    ):HttpResult<Any?>{
        // Starts as an empty HttpResult so the catch branch has a code and msg to read when
        // register throws before assigning.
        var result:HttpResult<Any?> = HttpResult<Any?>()
        return try {
            result = ServiceCreators.getService().register(
                encodeData(JSONObject().apply {
                    put("tel", phone)
                    put("captcha", picCode)
                    put("smsCode", smsCode)
                    put("pass", password)
                    put("deviceId", AppUtil.getDeviceSerial())
                })
            )
            // SUCCESS is posted for any parsed response, even an error code, and the branches
            // below may overwrite it with FAILED.
            if (isShowLoading) {
                loading.postValue(LoadingStatue.SUCCESS)
            }

            // Example: code 200 or 40046 skips this block and the result is returned unchanged.
            // Code 40052 toasts msg, opens /module_mine/pay_pw, then cancels the scope.
            if (result.code != 200 && result.code != 40046) {
                // Of the handled codes, only 10007 is not toasted; it is reported through loading
                // instead.
                if (result.code != 10007) ToastUtils.show(result.msg)
                if (result.code == 10002 || result.code == 10004) {
                    ARouter.getInstance().build("/module_message/login").withFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK).navigation()
                } else if (result.code == 40052) {
                    PageJumpUtil.startActivity("/module_mine/pay_pw")
                } else if (result.code == 10007 || result.code == 40126 || result.code == 44444) {
                    // code and msg are written onto LoadingStatue.FAILED itself, so later reads of
                    // FAILED see these values.
                    loading.postValue(LoadingStatue.FAILED.apply {
                        code = result.code
                        msg = result.msg
                    })
                }
                // register passes null for error, so this callback never runs from that path.
                error?.let {
                    TaskUtil.postOnUiThread {
                        error.callback(result.code, result.msg)
                    }
                }
                scope.cancel()
            }
            result
        } catch (e: Throwable) {
            LogUtils.debug("ApiCaller====》$e")
            // result is usually still the initial empty value here, so FAILED carries its default
            // code and msg, not the exception's.
            loading.postValue(LoadingStatue.FAILED.apply {
                code = result.code
                msg = result.msg
            })
            // The toast text comes from the response built from the exception; code 4080 shows no
            // toast.
            ApiException.build(e).toResponse().apply {
                if(code != 4080)
                    ToastUtils.show(msg)
            }
            scope.cancel()
            result
        }
    }
}
