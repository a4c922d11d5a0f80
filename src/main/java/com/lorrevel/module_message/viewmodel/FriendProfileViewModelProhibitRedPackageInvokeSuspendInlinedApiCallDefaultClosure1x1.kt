/*
 * A suspend block that sends a group id and a user id to currentUserProhibit. It runs the same
 * response handling as the other api-call blocks: loading state, toasts, routing for some codes,
 * an error callback on the UI thread and cancelling the scope. The response is kept in a local var
 * instead of an AtomicReference, and it is copied to a val before the error lambda captures it.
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

class FriendProfileViewModelProhibitRedPackageInvokeSuspendInlinedApiCallDefaultClosure1x1(
    private val isShowLoading: Boolean,
    private val base: BaseViewModel<*>,
    private val error: BaseViewModel.ErrorCallback?,
    private val gid: String,
    private val userId: String,
    private val viewModel: FriendProfileViewModel
) : suspend (CoroutineScope) -> HttpResult<Boolean> {
    override suspend fun invoke(scope: CoroutineScope): HttpResult<Boolean> {
        // This empty HttpResult is what the block returns and reports in the catch block if the
        // request throws before res is reassigned.
        var res = HttpResult<Boolean>()
        try {
            // The map is turned into a JSONObject and passed through encodeData before the
            // request.
            val params: MutableMap<String, Any?> = LinkedHashMap()
            params["gid"] = gid
            params["uid"] = userId
            res = ServiceCreators.service.currentUserProhibit(viewModel.encodeData(JSONObject(params)))
            if (isShowLoading) {
                base.loading.postValue(LoadingStatue.SUCCESS)
            }
            // 200 and 40046 are both treated as success and skip everything below.
            if (res.code != 200 && res.code != 40046) {
                if (res.code != 10007) {
                    ToastUtils.show(res.msg)
                }
                // 10002 and 10004 reopen login and clear the task, and 40052 opens pay_pw. 10007,
                // 40126 and 44444 set FAILED with the response's code and msg. Other codes get
                // only the toast and the callback.
                if (res.code == 10002 || res.code == 10004) {
                    ARouter.getInstance().build("/module_message/login")
                        .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                        .navigation()
                } else if (res.code == 40052) {
                    PageJumpUtil.startActivity("/module_mine/pay_pw")
                } else if (res.code == 10007 || res.code == 40126 || res.code == 44444) {
                    base.loading.postValue(LoadingStatue.FAILED.apply {
                        code = res.code
                        msg = res.msg
                    })
                }
                // Copying res into a val gives the posted lambda a fixed value to read, since res
                // is a var.
                val result = res
                error?.let { TaskUtil.postOnUiThread { it.callback(result.code, result.msg) } }
                scope.cancel()
            }
        } catch (e: Throwable) {
            LogUtils.debug("ApiCaller====》$e")
            // res is used as it stood when the exception was thrown, which is the empty default if
            // the request never returned.
            base.loading.postValue(LoadingStatue.FAILED.apply {
                code = res.code
                msg = res.msg
            })
            val result = BaseViewModel.ApiException.build(e).toResponse()
            // The exception's own message is toasted except when its code is 4080.
            if (result.code != 4080) {
                ToastUtils.show(result.msg)
            }
            scope.cancel()
        }
        return res
    }
}
