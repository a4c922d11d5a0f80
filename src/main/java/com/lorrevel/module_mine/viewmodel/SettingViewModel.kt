/*
 * Cancels the user's account: the SMS code is wrapped in JSON, passed through encodeData and sent
 * to ServiceCreators.service.accountCancel on the IO dispatcher, while progress is reported
 * through loading. Any other result code shows toasts, may open another screen and cancels the
 * coroutine. A result code of 200 or 40046 lets the coroutine go on to clear the saved login data
 * and reopen the login screen on a fresh task.
 */
package com.lorrevel.module_mine.viewmodel

import android.content.Intent
import androidx.lifecycle.viewModelScope
import com.alibaba.android.arouter.launcher.ARouter
import com.lorrevel.common_base.base.BaseViewModel
import com.lorrevel.common_base.bean.HttpResult
import com.lorrevel.common_base.bean.LoadingStatue
import com.lorrevel.common_base.constants.Constants
import com.lorrevel.common_base.ext.Prefs
import com.lorrevel.common_base.net.ServiceCreators
import com.lorrevel.common_base.pickers.util.LogUtils
import com.lorrevel.common_base.util.AppUtil
import com.lorrevel.common_base.util.PageJumpUtil
import com.lorrevel.common_base.util.TaskUtil
import com.hjq.toast.ToastUtils
import java.util.TreeMap
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject

/**
 * description : 设置 ViewModel
 */
class SettingViewModel @Inject constructor() : BaseViewModel<Any>() {

    /**
     *  账号注销
     */
    fun accountCancel(smsCode: String) {
        // viewModelScope runs on the main thread, so loading.value can be set directly here;
        // updates made inside the IO block use postValue.
        viewModelScope.launch {
            loading.value = LoadingStatue.LOADING
            withContext(Dispatchers.IO) {
                // Starts as an empty HttpResult, so if the call throws, the catch block reads code
                // and msg from this default.
                var response = HttpResult<TreeMap<String, String>>()
                var errorCallback: ErrorCallback? = null
                try {
                    val obj = JSONObject().apply {
                        put("smsCode", smsCode)
                    }

                    response = ServiceCreators.service.accountCancel(this@SettingViewModel.encodeData(obj)) as HttpResult<TreeMap<String, String>>
                    // SUCCESS is posted before the code is checked; the failure branches below may
                    // post FAILED afterwards, which replaces it.
                    loading.postValue(LoadingStatue.SUCCESS)
                    // Codes 200 and 40046 both skip this block and lead to the cleanup after
                    // withContext.
                    if (response.code != 200 && response.code != 40046) {
                        // Every failure code except 10007 shows the server message as a toast.
                        if (response.code != 10007) {
                            ToastUtils.show(response.msg)
                        }
                        when (response.code) {
                            10002, 10004 -> {
                                // The two flags clear the existing activity stack before login
                                // opens.
                                ARouter.getInstance().build("/module_message/login").withFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK).navigation()
                            }

                            40052 -> {
                                PageJumpUtil.startActivity("/module_mine/pay_pw")
                            }

                            10007, 40126 -> {
                                // FAILED is given the server code and message, so a 40126 response
                                // reaches observers with that code and its msg.
                                val loadStatus = LoadingStatue.FAILED.apply {
                                    code = response.code
                                    msg = response.msg
                                }
                                loading.postValue(loadStatus)
                            }

                            44444 -> {
                                val loadStatus = LoadingStatue.FAILED.apply {
                                    code = response.code
                                    msg = response.msg
                                }
                                loading.postValue(loadStatus)
                            }
                        }
                        errorCallback?.let { callback ->
                            TaskUtil.postOnUiThread {
                                callback.callback(response.code, response.msg)
                            }
                        }
                        // Failed request: cancel so the follow-up steps after withContext do not run
                        cancel()
                    }
                } catch (e: Throwable) {
                    LogUtils.debug("ApiCaller====》$e")
                    val loadStatus = LoadingStatue.FAILED.apply {
                        code = response.code
                        msg = response.msg
                    }
                    loading.postValue(loadStatus)
                    // The throwable is turned into a code and message; only code 4080 skips the
                    // toast.
                    val exception = ApiException.build(e).toResponse()
                    if (exception.code != 4080) {
                        ToastUtils.show(exception.msg)
                    }
                    cancel()
                }
                response
            }

            // Reached only when withContext finished without being cancelled, that is, for code
            // 200 or 40046.
            Prefs.putBoolean("is_auto_login", false)
            Prefs.putString("login_phone", "")
            Prefs.putString("login_ignore", "")
            Prefs.putString("login_info", "")
            // The !! throws if sLoginbean is null, and by then the prefs above are already
            // cleared.
            AppUtil.changeLoginInfoList(Constants.sLoginbean!!, false)
            ARouter.getInstance().build("/module_message/login").withFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK).navigation()
        }
    }


}
