/*
 * Validates forgot-password input and sends two requests on the IO dispatcher: one to text a
 * verification code and one to set a new password. Progress is reported through the inherited
 * loading LiveData and the outcome through liveData. Both methods check fields in order and stop
 * at the first failure with a toast, so bad input never sends a request. Each request posts
 * LOADING, then SUCCESS once any reply arrives, then sorts non-success codes into a toast, a page
 * jump or a FAILED state. A value of 1 in liveData means the code was sent, and 2 means the
 * password was reset.
 */
package com.lorrevel.module_login.viewmodel

import androidx.lifecycle.viewModelScope
import com.alibaba.android.arouter.launcher.ARouter
import com.lorrevel.common_base.base.BaseViewModel
import com.lorrevel.common_base.bean.HttpResult
import com.lorrevel.common_base.bean.LoadingStatue
import com.lorrevel.common_base.net.ServiceCreators
import com.lorrevel.common_base.pickers.util.LogUtils
import com.lorrevel.common_base.util.PageJumpUtil
import com.lorrevel.common_base.util.StringUtil
import com.lorrevel.common_base.util.TaskUtil
import com.hjq.toast.ToastUtils
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject

/**
 * The Int type argument is what liveData carries, and this class only ever sets it to 1 or 2.
 */
class ForgetPasswordViewModel @Inject constructor() : BaseViewModel<Int>() {
    /**
     * 获取短信
     * phone 手机号
     */
    fun sendSms(phone: String) {
        // Checks run top to bottom, so an empty phone shows only the empty-number message and
        // never the format message.
        when {
            StringUtil.isEmpty(phone) -> {
                ToastUtils.show("请输入手机号")
                return
            }
            !StringUtil.isMobile(phone) -> {
                ToastUtils.show("请输入正确的手机号")
                return
            }
        }
        viewModelScope.launch {
            loading.value = LoadingStatue.LOADING
            val res = withContext(Dispatchers.IO) {
                var res = HttpResult<Any?>()
                val error: BaseViewModel.ErrorCallback? = null
                try {
                    val service = ServiceCreators.getService()
                    val params = JSONObject()
                    // Type 1 marks this as the code request, while findPw builds the same JSON
                    // with type 2 plus the code and new password.
                    params.put("type", 1)
                    params.put("tel", phone)
                    val requestBody = encodeData(params)
                    res = service.sendSms(requestBody)
                    // SUCCESS here only means a reply came back, and a failing code may replace it
                    // with FAILED below.
                    loading.postValue(LoadingStatue.SUCCESS)
                    // Codes 200 and 40046 count as success and skip all of this. For example,
                    // 10007 shows no toast but posts FAILED with code 10007, while 10002 shows the
                    // server message and then opens the login page.
                    if (res.code != 200 && res.code != 40046) {
                        if (res.code != 10007) {
                            ToastUtils.show(res.msg)
                        }
                        if (res.code == 10002 || res.code == 10004) {
                            // FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_CLEAR_TASK
                            ARouter.getInstance().build("/module_message/login").withFlags(268468224).navigation()
                        } else if (res.code == 40052) {
                            PageJumpUtil.startActivity("/module_mine/pay_pw")
                        } else if (res.code == 10007 || res.code == 40126 || res.code == 44444) {
                            loading.postValue(LoadingStatue.FAILED.apply {
                                code = res.code
                                msg = res.msg
                            })
                        }
                        error?.let {
                            TaskUtil.postOnUiThread { it.callback(res.code, res.msg) }
                        }
                        // Cancelling the withContext scope makes it end with a
                        // CancellationException, so for a failing code the liveData update after
                        // it does not run.
                        cancel()
                    }
                } catch (th: Throwable) {
                    LogUtils.debug("ApiCaller====》${th}")
                    // If the request itself threw, res is still the freshly built HttpResult, so
                    // FAILED carries that object's default code and message.
                    loading.postValue(LoadingStatue.FAILED.apply {
                        code = res.code
                        msg = res.msg
                    })
                    val errorResponse = BaseViewModel.ApiException.build(th).toResponse()
                    // Error responses whose code is 4080 are logged but not shown to the user.
                    if (errorResponse.code != 4080) {
                        ToastUtils.show(errorResponse.msg)
                    }
                    cancel()
                }
                res
            }
            // A success reply without data leaves liveData unchanged, so the page gets no signal
            // that the code was sent.
            if (res.data != null) {
                liveData.value = 1
            }
        }

    }

    /**
     * 重置密码
     * phone 手机号
     */
    fun findPw(phone: String, smsCode: String, password: String, confirmPw: String) {
        // Besides the phone checks shared with sendSms, this needs a code and a non-blank
        // password. Only the blank check trims the password, so pwLengthOK and the match with
        // confirmPw both see the untrimmed text.
        when {
            StringUtil.isEmpty(phone) -> {
                ToastUtils.show("请输入手机号")
                return
            }
            !StringUtil.isMobile(phone) -> {
                ToastUtils.show("请输入正确的手机号")
                return
            }
            StringUtil.isEmpty(smsCode) -> {
                ToastUtils.show("请输入短信验证码")
                return
            }
            StringUtil.isEmpty(password.trim()) -> {
                ToastUtils.show("请输入密码")
                return
            }
            !StringUtil.pwLengthOK(password) -> {
                ToastUtils.show("请确保密码长度在6-15位")
                return
            }
            password != confirmPw -> {
                ToastUtils.show("请保证密码输入一致")
                return
            }
        }
        viewModelScope.launch {
            loading.value = LoadingStatue.LOADING
            withContext(Dispatchers.IO) {
                var res = HttpResult<Any?>()
                val error: BaseViewModel.ErrorCallback? = null
                try {
                    val service = ServiceCreators.getService()
                    val params = JSONObject()
                    params.put("type", 2)
                    params.put("tel", phone)
                    params.put("code", smsCode)
                    params.put("newPass", password)
                    val requestBody = encodeData(params)
                    res = service.findPw(requestBody)
                    loading.postValue(LoadingStatue.SUCCESS)
                    // Code handling matches sendSms: 40126 and 44444, like 10007, end in FAILED.
                    if (res.code != 200 && res.code != 40046) {
                        if (res.code != 10007) {
                            ToastUtils.show(res.msg)
                        }
                        if (res.code == 10002 || res.code == 10004) {
                            // FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_CLEAR_TASK
                            ARouter.getInstance().build("/module_message/login").withFlags(268468224).navigation()
                        } else if (res.code == 40052) {
                            PageJumpUtil.startActivity("/module_mine/pay_pw")
                        } else if (res.code == 10007 || res.code == 40126 || res.code == 44444) {
                            loading.postValue(LoadingStatue.FAILED.apply {
                                code = res.code
                                msg = res.msg
                            })
                        }
                        error?.let {
                            TaskUtil.postOnUiThread { it.callback(res.code, res.msg) }
                        }
                        cancel()
                    }
                } catch (th: Throwable) {
                    LogUtils.debug("ApiCaller====》${th}")
                    loading.postValue(LoadingStatue.FAILED.apply {
                        code = res.code
                        msg = res.msg
                    })
                    val errorResponse = BaseViewModel.ApiException.build(th).toResponse()
                    if (errorResponse.code != 4080) {
                        ToastUtils.show(errorResponse.msg)
                    }
                    cancel()
                }
                res
            }
            // Reached only for codes 200 or 40046, because every other code and every exception
            // calls cancel first.
            ToastUtils.show("重置密码成功")
            liveData.value = 2
        }
    }
}
