/*
 * Runs the payStintInfo request and returns its response to the caller. SUCCESS is posted only
 * when isShowLoading is true, but FAILED states are posted either way. A failure code can show a
 * toast, redirect to login or the payment-password page, and call the optional error callback on
 * the UI thread. In every failure case it cancels the scope passed to invoke.
 */
package com.lorrevel.module_mine.viewmodel.wallet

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
import java.util.TreeMap

class RechargeViewModelPayStintInfoInvokeSuspendInlinedApiCallDefaultClosure1x1(
    private val isShowLoading: Boolean,
    private val model: BaseViewModel<*>,
    private val error: BaseViewModel.ErrorCallback?,
    private val viewModel: RechargeViewModel,
) : suspend (CoroutineScope) -> HttpResult<TreeMap<String, String>> {

    override suspend fun invoke(scope: CoroutineScope): HttpResult<TreeMap<String, String>> {
        var result = HttpResult<TreeMap<String, String>>()
        try {
            result = ServiceCreators.getService().payStintInfo(viewModel.encodeData()) as HttpResult<TreeMap<String, String>>
            if (isShowLoading) model.loading.postValue(LoadingStatue.SUCCESS)
            // For example, code 40052 shows msg in a toast, opens the payment-password page, calls
            // error if one was given, then cancels scope. Code 10007 skips the toast and posts
            // FAILED with its code and msg.
            if (result.code != 200 && result.code != 40046) {
                if (result.code != 10007) ToastUtils.show(result.msg)
                if (result.code == 10002 || result.code == 10004) {
                    ARouter.getInstance().build("/module_message/login")
                        .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                        .navigation()
                } else if (result.code == 40052) {
                    PageJumpUtil.startActivity("/module_mine/pay_pw")
                } else if (result.code == 10007 || result.code == 40126 || result.code == 44444) {
                    model.loading.postValue(
                        LoadingStatue.FAILED.apply {
                            code = result.code
                            msg = result.msg
                        }
                    )
                }
                error?.let {
                    TaskUtil.postOnUiThread(Runnable {
                        it.callback(result.code, result.msg)
                    })
                }
                // This cancels the caller's scope, not just this request, yet result is still
                // returned below.
                scope.cancel()
            }
        } catch (e: Throwable) {
            LogUtils.debug("ApiCaller====》$e")
            // FAILED takes result's current code and msg, which are the default HttpResult values
            // if payStintInfo threw.
            model.loading.postValue(
                LoadingStatue.FAILED.apply {
                    code = result.code
                    msg = result.msg
                }
            )
            val apiException = BaseViewModel.ApiException.build(e).toResponse()
            // Every converted exception is shown in a toast except one whose code is 4080.
            if (apiException.code != 4080 ) ToastUtils.show(apiException.msg)
            scope.cancel()
        }
        return result
    }
}
