/*
 * Sends an SMS request for one phone number as a suspend function run on a coroutine scope, and
 * returns the HttpResult. It builds a JSON body, encodes it through RegisterViewModel.encodeData
 * and calls the service. It then branches on the response code to show a toast, open a page, set
 * the loading state, post the error callback to the UI thread and cancel the scope. Anything
 * thrown inside the try marks loading FAILED, shows a toast unless the code is 4080, and cancels
 * the scope.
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

import java.util.concurrent.atomic.AtomicReference

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel

import org.json.JSONObject

class RegisterViewModelSendSmsInvokeSuspendInlinedApiCallDefaultClosure1x1(
    private val isShowLoading: Boolean,
    private val viewModel: BaseViewModel<*>,
    private val errorCallback: BaseViewModel.ErrorCallback?,
    private val model: RegisterViewModel,
    private val phone: String
) : suspend (CoroutineScope) -> HttpResult<Any?> {

    override suspend fun invoke(scope: CoroutineScope): HttpResult<Any?> {
        // The reference starts with an empty HttpResult, so the catch block and the return still
        // have a non-null value when sendSms throws before set runs.
        val result = AtomicReference<HttpResult<Any?>?>(HttpResult())
        try {
            result.set(
                ServiceCreators.service.sendSms(
                    model.encodeData(
                        JSONObject().apply {
                            put("tel", phone)
                            // The type is fixed at 2 for this request.
                            put("type", 2)
                        }
                    )
                )
            )
            val response = result.get()!!
            if (isShowLoading)
                // SUCCESS is posted for any response that arrives, including the error codes
                // handled below.
                viewModel.loading.postValue(LoadingStatue.SUCCESS)
            // Both 200 and 40046 count as success: all error handling is skipped and the scope
            // stays active.
            if (response.code != 200 && response.code != 40046) {
                // Code 10007 gets no toast; its code and message reach observers through the
                // FAILED state instead.
                if (response.code != 10007)
                    ToastUtils.show(response.msg)
                if (response.code == 10002 || response.code == 10004) {
                    ARouter.getInstance().build("/module_message/login")
                        .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK).navigation()
                } else if (response.code == 40052) {
                    PageJumpUtil.startActivity("/module_mine/pay_pw")
                } else if (response.code == 10007 || response.code == 40126 || response.code == 44444) {
                    // The code and message are written onto FAILED so observers of loading can
                    // read them.
                    viewModel.loading.postValue(LoadingStatue.FAILED.apply {
                        this.code = response.code
                        this.msg = response.msg
                    })
                }
                errorCallback?.let {
                    // The callback receives the same AtomicReference and reads it later on the UI
                    // thread.
                    TaskUtil.postOnUiThread(RegisterViewModelSendSmsInvokeSuspendInlinedApiCallDefaultClosure1x1x1(it, result))
                }
                // Cancel does not throw here, so execution still reaches the return below.
                scope.cancel()
            }
        } catch (e: Throwable) {
            LogUtils.debug("ApiCaller====》$e")
            viewModel.loading.postValue(LoadingStatue.FAILED.apply {
                // If sendSms threw, result still holds the initial empty HttpResult, so FAILED
                // takes that object's default code and message.
                this.code = result.get()!!.code
                this.msg = result.get()!!.msg
            })
            val exception = BaseViewModel.ApiException.build(e).toResponse()
            // Code 4080 suppresses the toast, but loading is still FAILED and the scope is still
            // cancelled.
            if (exception.code != 4080)
                ToastUtils.show(exception.msg)
            scope.cancel()
        }
        return result.get()!!
    }
}
