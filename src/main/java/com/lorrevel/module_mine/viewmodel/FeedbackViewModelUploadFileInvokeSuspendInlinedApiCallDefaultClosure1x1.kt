/*
 * Wraps a multipart file upload as a suspend function value that receives the caller's coroutine
 * scope and returns the server's HttpResult. It uploads the part and posts SUCCESS to the model's
 * loading LiveData when isShowLoading is set. Any result code other than 200 or 40046 is shown as
 * a toast, dispatched by code, reported to the optional error callback on the UI thread, and then
 * the scope is cancelled. A thrown error posts FAILED, shows a converted message and also cancels
 * the scope.
 */
package com.lorrevel.module_mine.viewmodel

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
import okhttp3.MultipartBody

class FeedbackViewModelUploadFileInvokeSuspendInlinedApiCallDefaultClosure1x1(
    private val isShowLoading: Boolean,
    private val model: BaseViewModel<*>,
    private val error: BaseViewModel.ErrorCallback?,
    private val part: MultipartBody.Part
) : suspend (CoroutineScope) -> HttpResult<String> {

    override suspend fun invoke(scope: CoroutineScope): HttpResult<String> {
        // Starts from an empty HttpResult, so the catch block and the return still have a non-null
        // value when uploadFile throws before set runs.
        val res = AtomicReference<HttpResult<String>?>(HttpResult())
        try {
            res.set(ServiceCreators.service.uploadFile(part) as HttpResult<String>)
            if (isShowLoading) {
                model.loading.postValue(LoadingStatue.SUCCESS)
            }
            // Example: code 10002 is toasted, routes to login with the task cleared, then reaches
            // the callback and cancel; 10007 skips the toast but posts FAILED carrying its code
            // and message.
            if (res.get()!!.code != 200 && res.get()!!.code != 40046) {
                if (res.get()!!.code != 10007) {
                    ToastUtils.show(res.get()!!.msg)
                }
                when (res.get()!!.code) {
                    10002, 10004 -> {
                        ARouter.getInstance()
                            .build("/module_message/login").withFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                        ).navigation()
                    }
                    40052 -> {
                        PageJumpUtil.startActivity("/module_mine/pay_pw")
                    }
                    10007, 40126, 44444 -> {
                        model.loading.postValue(LoadingStatue.FAILED.also {
                            it.code = res.get()!!.code
                            it.msg = res.get()!!.msg
                        })
                    }
                }
                // The posted object gets the AtomicReference itself and runs later on the UI
                // thread.
                error?.let { TaskUtil.postOnUiThread(FeedbackViewModelUploadFileInvokeSuspendInlinedApiCallDefaultClosure1x1x1(it, res)) }
                // The return below still runs; the cancellation only takes effect at the caller's
                // next suspension point.
                scope.cancel()
            }
        } catch (e: Throwable) {
            LogUtils.debug("ApiCaller====》$e")
            model.loading.postValue(LoadingStatue.FAILED.also {
                it.code = res.get()!!.code
                it.msg = res.get()!!.msg
            })
            // A converted code of 4080 suppresses the toast, but FAILED has already been posted.
            val cause = BaseViewModel.ApiException.build(e).toResponse()
            if (cause.code != 4080) {
                ToastUtils.show(cause.msg)
            }
            scope.cancel()
        }
        return res.get()!!
    }
}
