/*
 * Runs the bankCardList request for RechargeViewModel and sorts the result by server code. Codes
 * 200 and 40046 pass through unchanged. Any other code shows a toast, except 10007. It may then
 * route to login or the payment password page, or post a FAILED loading state. It also hands the
 * result to the optional ErrorCallback on the UI thread and cancels the scope. Exceptions are
 * logged, mapped through ApiException, toasted unless the code is 4080, and also cancel the scope.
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
import java.util.concurrent.atomic.AtomicReference

class RechargeViewModelBankCardListInvokeSuspendInlinedApiCallDefaultClosure1x1(
    private val isShowLoading: Boolean,
    private val model: BaseViewModel<*>,
    private val callback: BaseViewModel.ErrorCallback?,
    private val viewModel: RechargeViewModel,
) : suspend (CoroutineScope) -> HttpResult<List<TreeMap<String, String>>> {

    override suspend fun invoke(scope: CoroutineScope): HttpResult<List<TreeMap<String, String>>> {
        // Starts with an empty HttpResult so that code and msg can still be read if the request
        // throws before set.
        val res = AtomicReference<HttpResult<List<TreeMap<String, String>>>?>(HttpResult())
        try {
            val body = viewModel.encodeData()
            res.set(ServiceCreators.service.bankCardList(body) as HttpResult<List<TreeMap<String, String>>>)
            if (isShowLoading) {
                // Loading is marked SUCCESS as soon as a response arrives, before its code is
                // checked.
                model.loading.postValue(LoadingStatue.SUCCESS)
            }
            if (res.get()!!.code != 200 && res.get()!!.code != 40046) {
                if (res.get()!!.code != 10007) {
                    ToastUtils.show(res.get()!!.msg)
                }
                // 10002 and 10004 open login with a cleared task stack, so the existing screens
                // are dropped.
                if (res.get()!!.code == 10002 || res.get()!!.code == 10004) {
                    //重新登录
                    ARouter.getInstance()
                        .build("/module_message/login")
                        .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                        .navigation()
                } else if (res.get()!!.code == 40052) {
                    PageJumpUtil.startActivity("/module_mine/pay_pw")
                } else if (res.get()!!.code == 10007 || res.get()!!.code == 40126 || res.get()!!.code == 44444) {
                    // Only 10007, 40126 and 44444 post FAILED with the server code and msg, so
                    // 10007 still reaches the UI without a toast.
                    model.loading.postValue(LoadingStatue.FAILED.apply {
                        this.code = res.get()!!.code
                        this.msg = res.get()!!.msg
                    })
                }
                callback?.apply {
                    TaskUtil.postOnUiThread(BankCardListErrorRunnable(this, res))
                }
                // Cancels the caller's scope so that later suspending work in it is cancelled
                // after a rejected result.
                scope.cancel()
            }
        } catch (e: Throwable) {
            LogUtils.debug("ApiCaller====》$e")
            // res may still hold the initial empty HttpResult here, and its fields are what FAILED
            // carries.
            model.loading.postValue(LoadingStatue.FAILED.apply {
                this.code = res.get()!!.code
                this.msg = res.get()!!.msg
            })

            BaseViewModel.ApiException.build(e).toResponse().apply {
                if (this.code != 4080) {
                    ToastUtils.show(this.msg)
                }
            }

            scope.cancel()
        }
        // Returns the stored result on every path, including after the scope was cancelled.
        return res.get()!!
    }
}
