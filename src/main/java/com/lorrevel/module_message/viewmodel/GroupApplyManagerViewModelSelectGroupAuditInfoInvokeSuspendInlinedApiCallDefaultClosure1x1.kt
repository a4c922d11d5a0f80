/*
 * Loads the group audit entries with auditStatus 0 for one gid and turns the response code into UI
 * side effects. The request is encoded by the view model and sent through the shared service, and
 * the list result is returned directly for codes 200 and 40046. Every other code, and any thrown
 * error, runs the failure handling and then cancels the caller's scope.
 */
package com.lorrevel.module_message.viewmodel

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

class GroupApplyManagerViewModelSelectGroupAuditInfoInvokeSuspendInlinedApiCallDefaultClosure1x1(
    private val isShowLoading: Boolean,
    private val baseModel: BaseViewModel<*>,
    private val error: BaseViewModel.ErrorCallback?,
    private val gid: String,
    private val viewModel: GroupApplyManagerViewModel
) : suspend (CoroutineScope) -> HttpResult<List<GroupApplyBean>> {

    override suspend fun invoke(scope: CoroutineScope): HttpResult<List<GroupApplyBean>> {
        // A plain var is enough because the error lambda below captures res after its last
        // assignment. In the catch block it is still this empty result if the call threw.
        var res = HttpResult<List<GroupApplyBean>>()
        try {
            val map = linkedMapOf<String, Any>()
            map["gid"] = gid
            // auditStatus is fixed at 0 for every call, and the caller cannot choose another
            // value.
            map["auditStatus"] = 0
            res = ServiceCreators.service.selectGroupAuditInfo(viewModel.encodeData(JSONObject(map)))
            if (isShowLoading) {
                baseModel.loading.postValue(LoadingStatue.SUCCESS)
            }
            if (res.code == 200 || res.code == 40046) {
                return res
            }
            // 10007 is the only failing code that gets no toast, but it still reaches FAILED
            // below.
            if (res.code != 10007) {
                ToastUtils.show(res.msg)
            }
            if (res.code == 10002 || res.code == 10004) {
                // 268468224 = FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_CLEAR_TASK
                ARouter.getInstance().build("/module_message/login").withFlags(268468224).navigation()
            } else if (res.code == 40052) {
                PageJumpUtil.startActivity("/module_mine/pay_pw")
            } else if (res.code == 10007 || res.code == 40126 || res.code == 44444) {
                baseModel.loading.postValue(LoadingStatue.FAILED.apply {
                    code = res.code
                    msg = res.msg
                })
            }
            // The callback gets the raw response code and message on the UI thread, after the
            // toast and any navigation have been started.
            if (error != null) {
                TaskUtil.postOnUiThread {
                    error.callback(res.code, res.msg)
                }
            }
            scope.cancel()
            return res
        } catch (throwable: Throwable) {
            LogUtils.debug("ApiCaller====》$throwable")
            // Example: an exception from the service call leaves res empty, so FAILED carries the
            // default code and msg, while the toast shows the message built from the exception.
            baseModel.loading.postValue(LoadingStatue.FAILED.apply {
                code = res.code
                msg = res.msg
            })
            val result = BaseViewModel.ApiException.build(throwable).toResponse()
            // Exceptions that convert to code 4080 are logged and set FAILED but show no toast.
            if (result.code != 4080) {
                ToastUtils.show(result.msg)
            }
            scope.cancel()
            return res
        }
    }
}
