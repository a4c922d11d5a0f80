/*
 * Sends one invitation-record query and handles its reply as a suspend function invoked with a
 * coroutine scope. The gid, queryType and queryUserId go into a JSON object, are passed through
 * the view model's encodeData and sent to the service, and the reply is kept in an atomic holder.
 * Reply codes other than 200 and 40046 lead to a toast, a page jump or a failure status, then to
 * the error callback and cancellation of the scope. A thrown exception also posts a failure and
 * cancels the scope.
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
import java.util.TreeMap
import java.util.concurrent.atomic.AtomicReference

class FriendProfileViewModelQueryInvitationRecordInvokeSuspendInlinedApiCallDefaultClosure1x1(
    private val isShowLoading: Boolean,
    private val baseModel: BaseViewModel<*>,
    private val error: BaseViewModel.ErrorCallback?,
    private val viewModel: FriendProfileViewModel,
    private val gid: String,
    private val queryType: String,
    private val queryUserId: String
) : suspend (CoroutineScope) -> HttpResult<TreeMap<String, Any>> {

    override suspend fun invoke(scope: CoroutineScope): HttpResult<TreeMap<String, Any>> {
        //请求的返回结果
        val data = AtomicReference<HttpResult<TreeMap<String, Any>>?>(HttpResult())

        try {
            val ret = ServiceCreators.service
            val obj = JSONObject()
            obj.put("gid", gid)
            obj.put("queryType", queryType)
            obj.put("queryUserId", queryUserId)

            // The reply replaces the empty HttpResult put in the holder at the start; if the call
            // throws, the holder keeps that empty result.
            data.set(ret.queryInvitationRecord(viewModel.encodeData(obj)) as HttpResult<TreeMap<String, Any>>)
            if (isShowLoading)
                baseModel.loading.postValue(LoadingStatue.SUCCESS)

            // 40046 is handled like 200, so it gets no toast, callback or cancellation.
            if ((data.get()!!.code != 200) && (data.get()!!.code != 40046)) {
                // 10007 skips the toast but still gets a FAILED status below.
                if (data.get()!!.code != 10007)
                    ToastUtils.show(data.get()!!.msg)

                if (data.get()!!.code == 10002 || data.get()!!.code == 10004) { //跳转到登录页
                    ARouter.getInstance().build("/module_message/login")
                        .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK).navigation()

                } else if (data.get()!!.code == 10007 || data.get()!!.code == 40126 || data.get()!!.code == 44444) {
                    baseModel.loading.postValue(LoadingStatue.FAILED.apply { code = data.get()!!.code;msg = data.get()!!.msg })
                } else if (data.get()!!.code == 40052) {// 跳转设置支付密码
                    PageJumpUtil.startActivity("/module_mine/pay_pw")
                }
                // The callback is given the holder itself and runs later on the UI thread.
                error?.apply {
                    TaskUtil.postOnUiThread(
                        FriendProfileViewModelQueryInvitationRecordInvokeSuspendInlinedApiCallDefaultClosure1x1x1(this, data)
                    )
                }
                scope.cancel()
            }
        } catch (e: Throwable) {
            LogUtils.debug("ApiCaller====》$e")
            // If the service call threw, code and msg come from the initial empty HttpResult.
            baseModel.loading.postValue(LoadingStatue.FAILED.apply { code = data.get()!!.code;msg = data.get()!!.msg })
            val apiException = BaseViewModel.ApiException.build(e).toResponse()
            // For code 4080 from the converted exception, only the toast is skipped; the failure
            // status is still posted.
            if (apiException.code != 4080) {
                ToastUtils.show(apiException.msg)
            }
            scope.cancel()
        }

        // Returned even after the scope is cancelled, so the caller gets the error reply or the
        // initial empty one.
        return data.get()!!
    }
}
