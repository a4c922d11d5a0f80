/*
 * Uploads one multipart file part through the shared service as a suspend function object and
 * turns the reply into UI side effects. Replies with code 200 or 40046 pass straight back. Other
 * codes may toast, navigate, post a failed loading state, run the error callback on the UI thread
 * and cancel the caller's scope. Thrown errors post a failed state, toast unless the code is 4080,
 * and cancel the scope.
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
import okhttp3.MultipartBody
import java.util.concurrent.atomic.AtomicReference

class AccountAppealViewModelUploadFileInvokeSuspendInlinedApiCallDefaultClosure1x1(
    private val isShowLoading: Boolean,
    private val viewModel: BaseViewModel<*>,
    private val error: BaseViewModel.ErrorCallback?,
    private val body: MultipartBody.Part
) : suspend (CoroutineScope) -> HttpResult<String?> {

    override suspend fun invoke(scope: CoroutineScope): HttpResult<String?> {
        // Shared with the error callback posted to the UI thread
        val result = AtomicReference<HttpResult<String?>?>(HttpResult())
        try {
            val httpResult = ServiceCreators.service.uploadFile(body)
            result.set(httpResult)
            if (isShowLoading) {
                viewModel.loading.postValue(LoadingStatue.SUCCESS)
            }
            // Only codes 200 and 40046 skip this block and return the reply unchanged.
            if (httpResult.code != 200 && httpResult.code != 40046) {
                if (httpResult.code != 10007) {
                    // Code 10007 shows no toast and reaches the failed loading state below
                    // instead.
                    ToastUtils.show(httpResult.msg)
                }
                if (httpResult.code == 10002 || httpResult.code == 10004) {//10002,10004 被迫退到登录界面
                    ARouter.getInstance().build("/module_message/login")
                        .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                        .navigation()

                } else if (httpResult.code == 40052) {   //交易密码是否未设置,跳转去设置交易密码界面
                    PageJumpUtil.startActivity("/module_mine/pay_pw")
                } else if (httpResult.code == 10007 || httpResult.code == 40126 || httpResult.code == 44444) {
                    // The code and message are written onto FAILED itself before it is posted, so
                    // observers read them from the state.
                    viewModel.loading.postValue(LoadingStatue.FAILED.apply {
                        this.code = httpResult.code
                        this.msg = httpResult.msg
                    })
                }
                error?.let {
                    // The callback gets the reference rather than the reply and runs later on the
                    // UI thread.
                    TaskUtil.postOnUiThread(
                        AccountAppealViewModelUploadFileInvokeSuspendInlinedApiCallDefaultClosure1x1x1(it, result)
                    )
                }
                // Cancelling the scope stops other work in it, yet this method still returns the
                // failing reply.
                scope.cancel()
            }
        } catch (e: Throwable) {
            LogUtils.debug("ApiCaller====》" + e)
            viewModel.loading.postValue(LoadingStatue.FAILED.apply {
                // This reads the stored reply if uploadFile returned, or else the empty default.
                this.code = result.get()!!.code
                this.msg = result.get()!!.msg
            })
            val apiException = BaseViewModel.ApiException.build(e)
            val response = apiException.toResponse()
            if (response.code != 4080) {
                ToastUtils.show(response.msg)
            }
            scope.cancel()
        }
        return result.get()!!
    }
}
