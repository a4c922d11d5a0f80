/*
 * Sends an encoded SMS-code request of type 3 for a phone number, then turns any code other than
 * 200 or 40046 into UI reactions: a toast, navigation, a failed loading state and an error
 * callback. Both a failing code and a thrown error cancel the caller's scope, yet the function
 * still returns normally.
 */
package com.lorrevel.module_login.viewmodel

import android.content.Intent
import com.alibaba.android.arouter.launcher.ARouter
import com.lorrevel.common_base.base.BaseViewModel
import com.lorrevel.common_base.bean.HttpResult
import com.lorrevel.common_base.bean.LoadingStatue
import com.lorrevel.common_base.net.ServiceCreators
import com.lorrevel.common_base.pickers.util.LogUtils
import com.lorrevel.common_base.util.PageJumpUtil
import com.lorrevel.common_base.util.TaskUtil
import com.hjq.toast.ToastUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import org.json.JSONObject

/**
 * Requests the SMS code for resetting the password. On a failure the returned
 * result is the server's one (or the empty default); the exception itself is only shown.
 */
suspend fun sendSmsCall(
    scope: CoroutineScope,
    isShowLoading: Boolean,
    model: BaseViewModel<*>,
    error: BaseViewModel.ErrorCallback?,
    viewModel: ForgetPasswordViewModel,
    phone:String,
): HttpResult<Any?> {
    // Starts as the default so the catch block and the return have a value even when sendSms
    // throws.
    var result = HttpResult<Any?>()
    try {
        result = ServiceCreators.service.sendSms(JSONObject().apply {
            put("tel", phone)
            put("type",3)
        }.run { viewModel.encodeData(this) })
        // Success is posted before the code check, so only codes 10007, 40126 and 44444 replace it
        // with FAILED.
        if (isShowLoading) model.loading.postValue(LoadingStatue.SUCCESS)
        if (result.code != 200&&result.code != 40046) {
            if (result.code != 10007) {
                ToastUtils.show(result.msg)
            }
            when (result.code) {
                // Opens the login route as a fresh task, clearing the current activity stack.
                10002, 10004 -> {
                    ARouter.getInstance().build("/module_message/login")
                        .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK).navigation()
                }
                40052 -> {
                    PageJumpUtil.startActivity("/module_mine/pay_pw")
                }
                10007, 40126, 44444 -> {
                    // Code and msg are written onto FAILED before it is posted, so observers read
                    // them from the posted status.
                    model.loading.postValue(
                        LoadingStatue.FAILED.apply {
                            code = result.code
                            msg = result.msg
                        }
                    )
                }
                else -> {
                }
            }
            error?.let { callback ->
                TaskUtil.postOnUiThread { callback.callback(result.code, result.msg) }
            }
            // Cancelling does not throw here, so execution still reaches the return.
            scope.cancel()
        }
    } catch (e: Throwable) {
        LogUtils.debug("ApiCaller====》$e")
        model.loading.postValue(
            LoadingStatue.FAILED.apply {
                // These come from result, not from e, so they are the default values when sendSms
                // itself threw.
                code = result.code
                msg = result.msg
            }
        )
        val ex = BaseViewModel.ApiException.build(e)
        val response = ex.toResponse()
        // A response code of 4080 suppresses the toast.
        if (response.code != 4080) ToastUtils.show(response.msg)
        scope.cancel()
    }
    return result
}
