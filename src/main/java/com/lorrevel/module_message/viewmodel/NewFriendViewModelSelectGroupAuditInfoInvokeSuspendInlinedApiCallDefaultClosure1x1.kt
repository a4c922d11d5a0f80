/*
 * Suspend lambda that wraps auditStatus in a JSON object, encodes it through the view model and
 * calls the service. Any response code except 200 and 40046 triggers a toast, a navigation or a
 * FAILED loading state, then posts the error callback to the UI thread and cancels the scope. A
 * thrown exception also marks loading FAILED and cancels the scope.
 */
package com.lorrevel.module_message.viewmodel

import android.content.Intent
import com.alibaba.android.arouter.launcher.ARouter
import com.lorrevel.common_base.base.BaseViewModel
import com.lorrevel.common_base.bean.GroupApplyBean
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
import java.util.concurrent.atomic.AtomicReference

/**
 * Requests the group applications with the given audit status and handles the server's error codes.
 */
class NewFriendViewModelSelectGroupAuditInfoInvokeSuspendInlinedApiCallDefaultClosure1x1(
    private val isShowLoading: Boolean,
    private val model: BaseViewModel<*>,
    private val error: BaseViewModel.ErrorCallback?,
    private val auditStatus: Int,
    private val viewModel: NewFriendViewModel
) : suspend (CoroutineScope) -> HttpResult<List<GroupApplyBean>> {

    override suspend fun invoke(scope: CoroutineScope): HttpResult<List<GroupApplyBean>> {
        // Starts with an empty HttpResult so the catch block can still read code and msg when the
        // service call throws before set runs.
        val res = AtomicReference<HttpResult<List<GroupApplyBean>>?>(HttpResult())
        try {
            val params = LinkedHashMap<String, Any>()
            params["auditStatus"] = auditStatus
            res.set(ServiceCreators.service.selectGroupAuditInfo(viewModel.encodeData(JSONObject(params))))
            val response = res.get()!!
            if (isShowLoading) model.loading.postValue(LoadingStatue.SUCCESS)
            // 40046 is handled like 200: no toast, no error callback and no cancel.
            if (response.code != 200 && response.code != 40046) {
                // 10007 gets no toast but still falls into the FAILED branch below.
                if (response.code != 10007) {
                    ToastUtils.show(response.msg)
                }
                when (response.code) {
                    10002, 10004 -> {
                        ARouter.getInstance().build("/module_message/login")
                            .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK).navigation()
                    }
                    40052 -> {
                        PageJumpUtil.startActivity("/module_mine/pay_pw")
                    }
                    // For example, code 44444 sets loading to FAILED with the server's code and
                    // msg, and the error callback still runs afterwards.
                    10007, 40126, 44444 ->
                        model.loading.postValue(LoadingStatue.FAILED.apply {
                        this.code = response.code
                        this.msg = response.msg
                    })
                }
                // The runnable gets the AtomicReference itself and not a copy of the response.
                error?.let { TaskUtil.postOnUiThread(SelectGroupAuditInfoCallbackRunnable(it, res)) }
                scope.cancel()
            }
        } catch (e: Throwable) {
            LogUtils.debug("ApiCaller====》$e")
            // If the service call threw, this is still the initial empty HttpResult.
            val response = res.get()!!
            model.loading.postValue(LoadingStatue.FAILED.apply {
                this.code = response.code
                this.msg = response.msg
            })
            BaseViewModel.ApiException.build(e).toResponse().let {
                // Code 4080 is the one exception result shown without a toast.
                if (it.code != 4080) {
                    ToastUtils.show(it.msg)
                }
            }
            scope.cancel()
        }
        return res.get()!!
    }
}
