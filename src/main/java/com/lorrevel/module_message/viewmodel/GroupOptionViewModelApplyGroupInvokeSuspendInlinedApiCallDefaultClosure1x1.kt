/*
 * Sends a request to join a group as a suspend function that is given the caller's coroutine
 * scope. It builds a parameter map from the constructor values, encodes it through the view
 * model's encodeData, and sends it with the service's applyGroup. A code other than 200 or 40046
 * can show a toast, open a page or post a FAILED loading state. That outcome then posts the
 * optional error callback and cancels the scope. A thrown error posts FAILED, may show a toast and
 * also cancels. The method returns the response, or the empty HttpResult if the call threw.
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
import org.json.JSONObject

/**
 * 网络请求封装
 */
class GroupOptionViewModelApplyGroupInvokeSuspendInlinedApiCallDefaultClosure1x1(
    private val isShowLoading: Boolean,
    private val model: BaseViewModel<*>,
    private val error: BaseViewModel.ErrorCallback?,
    private val gid: String,
    private val groupName: String,
    private val imNames: List<String?>,
    private val invitationReason: String,
    private val viewModel: GroupOptionViewModel,
) : suspend (CoroutineScope) -> HttpResult<Any> {

    override suspend fun invoke(scope: CoroutineScope): HttpResult<Any> {
        // This empty result is returned as is when the request throws, and the catch block reads
        // its code and msg.
        var requestObj: HttpResult<Any> = HttpResult()
        try {
            val map = mutableMapOf<String, Any>()
            map["gid"] = gid
            map["groupName"] = groupName
            map["isAudit"] = true
            map["uidList"] = imNames
            map["invitationType"] = 1
            map["invitationReason"] = invitationReason
            requestObj = ServiceCreators.service.applyGroup(viewModel.encodeData(JSONObject(map)))
            // SUCCESS is posted as soon as any response arrives, before its code is checked, so a
            // rejected response may post FAILED right after.
            if (isShowLoading) {
                model.loading.postValue(LoadingStatue.SUCCESS)
            }
            if (requestObj.code != 200 && requestObj.code != 40046) {
                // Code 10007 gets no toast and is reported only through the FAILED status below.
                if (requestObj.code != 10007) {
                    ToastUtils.show(requestObj.msg)
                }
                if (requestObj.code == 10002 || requestObj.code == 10004) {
                    ARouter.getInstance().build("/module_message/login")
                        .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK).navigation()
                } else if (requestObj.code == 40052) {
                    PageJumpUtil.startActivity("/module_mine/pay_pw")
                } else if (requestObj.code == 10007 || requestObj.code == 40126 || requestObj.code == 44444) {
                    model.loading.postValue(LoadingStatue.FAILED.also {
                        it.code = requestObj.code
                        it.msg = requestObj.msg
                    })
                }
                // The callback is posted to the UI thread instead of being called from this
                // coroutine.
                error?.run {
                    TaskUtil.postOnUiThread { error.callback(requestObj.code, requestObj.msg) }
                }
                // Cancelling stops further work in the caller's scope, but this method still
                // returns requestObj.
                scope.cancel()
            }
        } catch (e: Throwable) {
            LogUtils.debug("ApiCaller====》$e")

            model.loading.postValue(LoadingStatue.FAILED.also {
                it.code = requestObj.code
                it.msg = requestObj.msg
            })

            val httpResponse =
                BaseViewModel.ApiException.build(e).toResponse()
            // 4080 is the only code from the converted exception that gets no toast.
            if (httpResponse.code != 4080) {
                ToastUtils.show(httpResponse.msg)
            }
            scope.cancel()
        }
        return requestObj
    }
}
