/*
 * Fetches the user profile in a coroutine and returns the HttpResult, with the request body built
 * by MineViewModel.encodeData. Request failures and error codes are handled in one place: loading
 * status goes to the shared model's LiveData, codes are mapped to toasts or page routes, the
 * optional error callback runs on the UI thread, and the caller's scope is cancelled.
 */
package com.lorrevel.module_mine.viewmodel

import android.content.Intent
import com.alibaba.android.arouter.launcher.ARouter
import com.lorrevel.common_base.base.BaseViewModel
import com.lorrevel.common_base.bean.HttpResult
import com.lorrevel.common_base.bean.LoadingStatue
import com.lorrevel.common_base.bean.UserInfo
import com.lorrevel.common_base.net.ServiceCreators
import com.lorrevel.common_base.pickers.util.LogUtils
import com.lorrevel.common_base.util.PageJumpUtil
import com.lorrevel.common_base.util.TaskUtil
import com.hjq.toast.ToastUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel

class MineViewModelGetUserInfoInvokeSuspendInlinedApiCallDefaultClosure1x1(
    private val isShowLoading: Boolean,
    private val model: BaseViewModel<*>,
    private val error: BaseViewModel.ErrorCallback?,
    private val mine: MineViewModel
) : suspend (CoroutineScope) -> HttpResult<UserInfo> {

    override suspend fun invoke(scope: CoroutineScope): HttpResult<UserInfo> {
        // Starts as an empty result so the catch block and the final return still have a value
        // when the request throws before assignment.
        var res = HttpResult<UserInfo>()
        try {
            res = ServiceCreators.getService().getUserInfo(mine.encodeData()) as HttpResult<UserInfo>
            if (isShowLoading) {
                // postValue is used because this may run off the main thread.
                model.loading.postValue(LoadingStatue.SUCCESS)
            }
            // Only 200 and 40046 count as success. For example, code 10007 gets no toast but still
            // posts FAILED, reaches the callback and cancels the scope.
            if (res.code != 200 && res.code != 40046) {
                if (res.code != 10007) {
                    ToastUtils.show(res.msg)
                }
                if (res.code == 10002 || res.code == 10004) {
                    ARouter.getInstance().build("/module_message/login")
                        .withFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
                        .navigation()
                } else if (res.code == 40052) {
                    PageJumpUtil.startActivity("/module_mine/pay_pw")
                } else if (res.code == 10007 || res.code == 40126  || res.code == 44444) {
                    model.loading.postValue(LoadingStatue.FAILED.apply { code = res.code;msg = res.msg })
                }
                error?.let {
                    TaskUtil.postOnUiThread(Runnable { it.callback(res.code, res.msg) })
                }
                // Cancels the caller's scope, so the caller's later suspension points stop with
                // CancellationException. The result is still returned below.
                scope.cancel()
            }
        } catch (e: Throwable) {
            LogUtils.debug("ApiCaller====》$e")
            model.loading.postValue(LoadingStatue.FAILED.apply { code = res.code;msg = res.msg })
            val response = BaseViewModel.ApiException.build(e).toResponse()
            // A converted exception with code 4080 is handled silently, without a toast.
            if (response.code != 4080) {
                ToastUtils.show(response.msg)
            }
            scope.cancel()
        }

        return res
    }
}
