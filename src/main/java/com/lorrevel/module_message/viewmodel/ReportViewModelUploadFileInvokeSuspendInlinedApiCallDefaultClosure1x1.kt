/*
 * Uploads one multipart file part through the shared service and handles the response code the
 * same way the report submission does. This covers success codes, toasts, login or pay-password
 * navigation, FAILED state posting and scope cancellation. The holder is a Ref.ObjectRef seeded
 * with an empty HttpResult, so both the error branch and the catch block can read a code and
 * message. The error callback is posted inline as a lambda that reads the code and message from
 * the holder when it runs.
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
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import okhttp3.MultipartBody

class ReportViewModelUploadFileInvokeSuspendInlinedApiCallDefaultClosure1x1(
    private val isShowLoading: Boolean,
    private val viewModel: BaseViewModel<*>,
    private val error: BaseViewModel.ErrorCallback?,
    private val body: MultipartBody.Part
) : suspend (CoroutineScope) -> HttpResult<String> {

    override suspend fun invoke(scope: CoroutineScope): HttpResult<String> {
        val httpResult = Ref.ObjectRef<HttpResult<String>>()
        httpResult.element = HttpResult<String>()
        try {
            val service = ServiceCreators.getService()
            // The body is sent as-is, with no encoding step, and the returned result replaces the
            // placeholder.
            httpResult.element = service.uploadFile(body) as HttpResult<String>
            if(isShowLoading)viewModel.loading.postValue(LoadingStatue.SUCCESS)
            // Codes 200 and 40046 count as success; any other code runs the toast, navigation and
            // callback steps below, then cancels the scope.
            if (httpResult.element!!.code != 200&&httpResult.element!!.code != 40046) {
                if(httpResult.element!!.code!=10007)ToastUtils.show(httpResult.element!!.msg)
                if (httpResult.element!!.code == 10002||httpResult.element!!.code == 10004) {
                    // Codes 10002 and 10004 open the login route with NEW_TASK and CLEAR_TASK,
                    // which clears the existing activity stack.
                    ARouter.getInstance().build("/module_message/login").withFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK).navigation()
                }else if(httpResult.element!!.code == 40052){
                    PageJumpUtil.startActivity("/module_mine/pay_pw")
                }else if(httpResult.element!!.code == 10007||
                    httpResult.element!!.code == 40126||
                    httpResult.element!!.code == 44444){
                    val code = httpResult.element!!.code
                    val msg = httpResult.element!!.msg
                    viewModel.loading.postValue(LoadingStatue.FAILED.apply {
                        this.code = code
                        this.msg = msg
                    })
                }
                val callback = error
                // The lambda reads httpResult.element when it runs on the UI thread, not when it
                // is posted.
                if (callback != null) TaskUtil.postOnUiThread { callback.callback(httpResult.element!!.code, httpResult.element!!.msg) }
                scope.cancel()
            }

        } catch (e: Throwable) {
            LogUtils.debug("ApiCaller====》$e")
            // Report the last known result's code and message as the failure state
            val code = httpResult.element!!.code
            val msg = httpResult.element!!.msg
            viewModel.loading.postValue(LoadingStatue.FAILED.apply {
                this.code = code
                this.msg = msg
            })
            val error = BaseViewModel.ApiException.build(e).toResponse()
            if (error.code != 4080)
                ToastUtils.show(error.msg)
            scope.cancel()
        }
        // The caller gets the response even after a failure, so it must check the code itself
        // rather than rely on cancellation alone.
        return httpResult.element!!
    }
}
