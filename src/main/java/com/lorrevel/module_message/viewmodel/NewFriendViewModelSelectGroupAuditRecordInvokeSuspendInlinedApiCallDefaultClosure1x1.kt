/*
 * Implements a suspend function that requests group audit records filtered to audit statuses "1"
 * and "2" and returns the resulting HttpResult. The filter map is turned into JSON and encoded by
 * newFriendViewModel before selectGroupAuditRecord is called. Response codes other than 200 and
 * 40046 lead to a toast, navigation or a failed loading state, an optional error callback on the
 * UI thread, and cancellation of the scope. A thrown exception posts a failed loading state and
 * cancels the scope.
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
 * Loads the group audit records with audit status 1 and 2 and handles the common
 * error codes (login, pay password, failed loading state).
 */
class NewFriendViewModelSelectGroupAuditRecordInvokeSuspendInlinedApiCallDefaultClosure1x1(
    private val isShowLoading: Boolean,
    private val baseViewModel: BaseViewModel<*>,
    private val error: BaseViewModel.ErrorCallback?,
    private val newFriendViewModel: NewFriendViewModel
) : suspend (CoroutineScope) -> HttpResult<List<GroupApplyBean>> {

    override suspend fun invoke(scope: CoroutineScope): HttpResult<List<GroupApplyBean>> {
        // The reference starts with an empty HttpResult, so the catch block reads code and msg
        // from that empty result when the call throws before set runs.
        val result = AtomicReference<HttpResult<List<GroupApplyBean>>?>(HttpResult())
        return try {
            val param = LinkedHashMap<String, Any?>()
            val auditStatusList = arrayListOf("1","2")
            param["auditStatusList"] = auditStatusList
            val call = ServiceCreators.service.selectGroupAuditRecord(newFriendViewModel.encodeData(JSONObject(param as Map<*, *>)))
            result.set(call)
            // Success is posted before the code is checked, so a failing response with code 10007,
            // 40126 or 44444 reports SUCCESS first and FAILED afterwards.
            if (isShowLoading) baseViewModel.loading.postValue(LoadingStatue.SUCCESS)
            if (result.get()!!.code != 200 && result.get()!!.code !=40046) {
                // 10007 gets no toast; its message goes only into the failed loading state below.
                if (result.get()!!.code != 10007)
                    ToastUtils.show(result.get()!!.msg)
                when(result.get()!!.code){
                    10002,10004->{
                        ARouter.getInstance().build("/module_message/login")
                            .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                            .navigation()
                    }
                    40052->{
                        PageJumpUtil.startActivity("/module_mine/pay_pw")
                    }
                    // For example, code 40126 shows its msg as a toast and then posts FAILED
                    // carrying code 40126 and that msg.
                    10007,40126,44444->{
                        val loadingStatue = LoadingStatue.FAILED
                        loadingStatue.code = result.get()!!.code
                        loadingStatue.msg = result.get()!!.msg
                        baseViewModel.loading.postValue(loadingStatue)
                    }
                }
                if (error != null) {
                    // The callback receives the shared reference rather than the HttpResult
                    // itself.
                    TaskUtil.postOnUiThread(NewFriendViewModelSelectGroupAuditRecordInvokeSuspendInlinedApiCallDefaultClosure1x1x1(error, result))
                }
                // The caller's scope is cancelled, but the failing result is still returned below.
                scope.cancel()
            }
            result.get()!!
        } catch (throwable: Throwable) {
            LogUtils.debug("ApiCaller====》$throwable")
            val loadingStatue = LoadingStatue.FAILED
            loadingStatue.code = result.get()!!.code
            loadingStatue.msg = result.get()!!.msg

            baseViewModel.loading.postValue(loadingStatue)
            val exception = BaseViewModel.ApiException.build(throwable)
            val response = exception.toResponse()
            // Errors whose code is 4080 are not shown as a toast.
            if(response.code != 4080)
                ToastUtils.show(response.msg)

            scope.cancel()
            result.get()!!
        }
    }
}
