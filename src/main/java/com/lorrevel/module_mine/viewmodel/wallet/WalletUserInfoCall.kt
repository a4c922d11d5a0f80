/*
 * Fetches the user's info for the wallet screens by sending walletModel's encoded data to the
 * shared service, then acts on the reply code. Codes 200 and 40046 hand the result back. Any other
 * code can show a toast, open a page or post a FAILED loading state, then goes to the optional
 * error callback on the UI thread and cancels the calling scope. A thrown error posts FAILED,
 * shows a toast unless its converted code is 4080, and cancels the scope.
 */
package com.lorrevel.module_mine.viewmodel.wallet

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

/**
 * 用户信息接口返回结果
 */
suspend fun CoroutineScope.walletUserInfoCall(
    isShowLoading: Boolean = false,
    model: BaseViewModel<*>,
    error: BaseViewModel.ErrorCallback? = null,
    walletModel: WalletViewModel
): HttpResult<UserInfo> {//suspend 挂起函数
    // Starts as an empty result, so the catch block and the final return have a value even when
    // the call throws before assignment.
    var result = HttpResult<UserInfo>()
    try {
        result = ServiceCreators.service
            .getUserInfo(walletModel.encodeData()) as HttpResult<UserInfo>
        // SUCCESS is posted before the code is checked, so a reply with a failing code still
        // reports SUCCESS first when loading is shown.
        if (isShowLoading) {
            model.loading.postValue(LoadingStatue.SUCCESS)
        }
        when (result.code) {
            200, 40046 -> {
                return result
            }
            else -> {
                if (result.code != 10007) {
                    ToastUtils.show(result.msg)
                }
                if (result.code == 10002 || result.code == 10004) {
                    // NEW_TASK must go with CLEAR_TASK; together they leave the login page as the
                    // only activity in the new task.
                    ARouter.getInstance().build("/module_message/login")
                        .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK).navigation()
                } else if (result.code == 40052) {
                    PageJumpUtil.startActivity("/module_mine/pay_pw")
                } else if (result.code == 10007 || result.code == 40126 || result.code == 44444) {
                    model.loading.postValue(LoadingStatue.FAILED.apply {
                        this.code = result.code
                        this.msg = result.msg
                    })
                }
                error?.let {
                    TaskUtil.postOnUiThread(WalletErrorRunnable(it, result))
                }
                // Cancelling the receiver scope does not return early here; the result is still
                // returned, and the caller's coroutine stops at its next suspension point.
                cancel()
            }
        }
    } catch (e: Throwable) {
        LogUtils.debug("ApiCaller====》$e")
        model.loading.postValue(LoadingStatue.FAILED.apply {
            this.code = result.code
            this.msg = result.msg
        })

        val response = BaseViewModel.ApiException.build(e).toResponse()
        if (response.code != 4080) {
            ToastUtils.show(response.msg)
        }
        cancel()
    }
    return result
}
