/*
 * Sends a report built from the captured fields through the shared service, then turns the
 * response code into loading-state updates, toasts, navigation and an error callback. The result
 * holder starts as an empty HttpResult, so the catch path can always read a code and message, even
 * when no response ever arrived. On any failing code or thrown error, the caller's coroutine scope
 * passed into invoke is cancelled. The image is read from its AtomicReference only when the JSON
 * is built, so whatever value it holds at that moment is what gets sent.
 */
package com.lorrevel.module_message.viewmodel

import android.content.Intent
import com.alibaba.android.arouter.launcher.ARouter
import com.lorrevel.common_base.base.BaseViewModel
import com.lorrevel.common_base.bean.HttpResult
import com.lorrevel.common_base.bean.LoadingStatue
import com.lorrevel.common_base.constants.Constants
import com.lorrevel.common_base.net.ServiceCreators
import com.lorrevel.common_base.pickers.util.LogUtils
import com.lorrevel.common_base.util.PageJumpUtil
import com.lorrevel.common_base.util.TaskUtil
import com.hjq.toast.ToastUtils
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import org.json.JSONObject

class ReportViewModelSubmitInvokeSuspendInlinedApiCallDefaultClosure2x1(
    private val isShowLoading: Boolean,
    private val viewModel: BaseViewModel<*>,
    private val error: BaseViewModel.ErrorCallback?,
    private val reportModel: ReportViewModel,
    private val type: String,
    private val content: String,
    private val image: AtomicReference<String?>,
    private val toObjectId: String,
    private val reportType: String
) : suspend (CoroutineScope) -> HttpResult<Any> {

    override suspend fun invoke(scope: CoroutineScope): HttpResult<Any> {
        val httpResult = AtomicReference<HttpResult<Any>?>()
        httpResult.set(HttpResult<Any>())
        try {
            val service = ServiceCreators.getService()
            val json = JSONObject()
            // Type and content are joined with a hyphen, so type "spam" and content "ads" are sent
            // as "spam-ads".
            json.put("content", type + "-" + content)
            // A null login bean throws here and falls into the catch path, which then reports the
            // empty placeholder's code and message.
            json.put("fromUid", Constants.sLoginbean!!.uid)
            json.put("reportUrl", image.get())
            json.put("toObjectId", toObjectId)
            json.put("reportType", reportType)
            // The JSON goes through reportModel.encodeData before it is sent, and the response
            // replaces the placeholder result.
            httpResult.set(service.report(reportModel.encodeData(json)) as HttpResult<Any>)
            if(isShowLoading)viewModel.loading.postValue(LoadingStatue.SUCCESS)
            // Codes 200 and 40046 both skip this branch and return the result unchanged; any other
            // code is treated as a failure.
            if (httpResult.get()!!.code != 200&&httpResult.get()!!.code != 40046) {
                // Every failing code except 10007 shows the server message as a toast.
                if(httpResult.get()!!.code!=10007)ToastUtils.show(httpResult.get()!!.msg)
                if (httpResult.get()!!.code == 10002||httpResult.get()!!.code == 10004) {
                    ARouter.getInstance().build("/module_message/login").withFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK).navigation()
                }else if(httpResult.get()!!.code == 40052){
                    PageJumpUtil.startActivity("/module_mine/pay_pw")
                }else if(httpResult.get()!!.code == 10007||
                    httpResult.get()!!.code == 40126||
                    httpResult.get()!!.code == 44444){
                    val code = httpResult.get()!!.code
                    val msg = httpResult.get()!!.msg
                    // apply sets code and msg on the FAILED value itself, so observers see this
                    // response's code and message alongside the state.
                    viewModel.loading.postValue(LoadingStatue.FAILED.apply {
                        this.code = code
                        this.msg = msg
                    })
                }
                val callback = error
                // The callback and the result holder are handed to
                // ReportViewModelSubmitInvokeSuspendInlinedApiCallDefaultClosure2x1x1, which is
                // posted to the UI thread.
                if (callback != null) TaskUtil.postOnUiThread(ReportViewModelSubmitInvokeSuspendInlinedApiCallDefaultClosure2x1x1(callback, httpResult))
                scope.cancel()
            }

        } catch (e: Throwable) {
            LogUtils.debug("ApiCaller====》$e")
            // Report the last known result's code and message as the failure state
            val code = httpResult.get()!!.code
            val msg = httpResult.get()!!.msg
            viewModel.loading.postValue(LoadingStatue.FAILED.apply {
                this.code = code
                this.msg = msg
            })
            val error = BaseViewModel.ApiException.build(e).toResponse()
            // An error that maps to code 4080 is only logged and posted as a state, with no toast.
            if (error.code != 4080)
                ToastUtils.show(error.msg)
            scope.cancel()
        }
        // After an exception this is whatever the holder last held: the empty placeholder, or the
        // response if it had already been set.
        return httpResult.get()!!
    }
}
