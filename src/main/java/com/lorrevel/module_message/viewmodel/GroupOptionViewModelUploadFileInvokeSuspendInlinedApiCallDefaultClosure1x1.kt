/*
 * Runs one multipart file upload as a suspend function over a coroutine scope and returns its
 * HttpResult. A result with code 200 or 40046 is returned untouched. Any other code shows a toast,
 * may open the login or pay password page or post a failed loading state, posts the error callback
 * to the UI thread and cancels the scope. A thrown exception posts a failed state, may toast and
 * cancels too.
 */
package com.lorrevel.module_message.viewmodel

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

/**
 * Uploads a file and handles the common API result codes: updates the loading state,
 * shows toasts, redirects to login or the pay password page, and cancels the scope on failure.
 */
class GroupOptionViewModelUploadFileInvokeSuspendInlinedApiCallDefaultClosure1x1(
        private val isShowLoading: Boolean,
        private val model: BaseViewModel<*>,
        private val error: BaseViewModel.ErrorCallback?,
        private val body: MultipartBody.Part
) : suspend (CoroutineScope) -> HttpResult<String> {

    override suspend fun invoke(scope: CoroutineScope): HttpResult<String> {

        // Starts as an empty HttpResult so the catch block and the final return have a value even
        // when uploadFile throws before set runs.
        val result = AtomicReference<HttpResult<String>?>(HttpResult<String>())

        try {

            val uploaded = ServiceCreators.getService().uploadFile(body) as HttpResult<String>
            result.set(uploaded)

            if (isShowLoading) {
                model.loading.postValue(LoadingStatue.SUCCESS)
            }

            // For example code 10002 shows its msg as a toast, opens the login route with a
            // cleared task, posts the callback and cancels the scope.
            if (uploaded.code != 200 &&
                    uploaded.code != 40046) {

                // Code 10007 skips the toast here but still reaches the failed loading state
                // below.
                if (uploaded.code != 10007) {
                    ToastUtils.show(uploaded.msg)
                }

                if ((uploaded.code == 10002) or (uploaded.code == 10004)) {
                    ARouter.getInstance()
                            .build("/module_message/login")
                            .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                            .navigation()
                } else if (uploaded.code == 40052) {
                    PageJumpUtil.startActivity("/module_mine/pay_pw")
                } else if (uploaded.code == 10007 || uploaded.code == 40126 || uploaded.code == 44444) {
                    model.loading.postValue(LoadingStatue.FAILED.apply {
                        code = uploaded.code
                        msg = uploaded.msg
                    })
                }

                if (error != null) {
                    // The callback gets the shared reference, so it sees the uploaded result.
                    TaskUtil.postOnUiThread(GroupOptionViewModelUploadFileInvokeSuspendInlinedApiCallDefaultClosure1x1x1(error, result))
                }

                // Cancelling the scope does not end this method; it still returns the failed
                // result.
                scope.cancel()
            }
        } catch (e: Throwable) {

            LogUtils.debug("ApiCaller====》$e")
            // Code and msg come from the held result, which is still the empty default if the
            // request itself threw.
            model.loading.postValue(LoadingStatue.FAILED.apply {
                code = result.get()!!.code
                msg = result.get()!!.msg
            })

            val response = BaseViewModel.ApiException.build(e).toResponse()

            // A 4080 response gets no toast.
            if (response.code != 4080) {
                ToastUtils.show(response.msg)
            }

            scope.cancel()
        }

        return result.get()!!

    }
}
