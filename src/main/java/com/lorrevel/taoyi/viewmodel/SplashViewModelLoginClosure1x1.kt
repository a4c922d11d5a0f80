/*
 * Fetches user info for the splash flow as a suspend block run in a coroutine scope, and returns
 * the server's HttpResult. Codes 200 and 40046 come back untouched. Any other code shows a toast
 * unless it is 10007, may navigate or post a failed loading state, queues the optional error
 * callback on the UI thread, and cancels the scope. A thrown error also posts a failed state and
 * cancels the scope.
 */
package com.lorrevel.taoyi.viewmodel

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
import java.util.concurrent.atomic.AtomicReference

class SplashViewModelLoginClosure1x1(
    private val isShowLoading: Boolean,
    private val model: BaseViewModel<*>,
    private val error: BaseViewModel.ErrorCallback?,
    private val viewModel: SplashViewModel
) : suspend (CoroutineScope) -> HttpResult<UserInfo?> {

    override suspend fun invoke(scope: CoroutineScope): HttpResult<UserInfo?> {
        // Shared with the error runnable posted to the UI thread
        val ref = AtomicReference<HttpResult<UserInfo?>?>(HttpResult<UserInfo?>())
        try {
            // If getUserInfo throws, ref keeps the empty HttpResult set above, and the catch block
            // reads that default's code and message.
            ref.set(ServiceCreators.service.getUserInfo(viewModel.encodeData()))
            // This is posted before the code check, so rejected responses are marked SUCCESS too.
            if (isShowLoading) model.loading.postValue(LoadingStatue.SUCCESS)
            if (ref.get()!!.code == 200 || ref.get()!!.code == 40046) {
            } else {
                if (ref.get()!!.code != 10007) ToastUtils.show(ref.get()!!.msg)
                when (ref.get()!!.code) {
                    // Codes outside these three branches, for example 50000, get only the toast,
                    // the queued callback and cancellation.
                    10002, 10004 -> ARouter.getInstance().build("/module_message/login")
                        .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK).navigation()
                    40052 -> PageJumpUtil.startActivity("/module_mine/pay_pw")
                    10007, 40126, 44444 -> model.loading.postValue(LoadingStatue.FAILED.apply {
                        code = ref.get()!!.code
                        msg = ref.get()!!.msg
                    })
                }
                if (error != null) TaskUtil.postOnUiThread(SplashViewModelLoginClosure1x1x1(error, ref))
                // Cancels the caller's scope, yet this method still returns ref below.
                scope.cancel()
            }
        } catch (e: Throwable) {
            LogUtils.debug("ApiCaller====》$e")
            model.loading.postValue(LoadingStatue.FAILED.apply {
                code = ref.get()!!.code
                msg = ref.get()!!.msg
            })
            val res = BaseViewModel.ApiException.build(e).toResponse()
            if (res.code != 4080) {
                ToastUtils.show(res.msg)
            }
            scope.cancel()
        }
        return ref.get()!!
    }
}
