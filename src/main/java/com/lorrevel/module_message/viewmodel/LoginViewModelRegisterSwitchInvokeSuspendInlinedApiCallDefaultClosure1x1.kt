/*
 * Performs one registerSwitch request as a suspend function on the caller's coroutine scope, then
 * sorts the reply by its code. The response is held in an AtomicReference, so the success path,
 * the code-based failure branch and onError all read the same object. A failure code, or any
 * Throwable from the request or its handling, ends with loading marked FAILED or with a toast, and
 * with the caller's scope cancelled.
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
import java.util.concurrent.atomic.AtomicReference

class LoginViewModelRegisterSwitchInvokeSuspendInlinedApiCallDefaultClosure1x1(private val isShowLoading: Boolean,
                                      private val baseModel: BaseViewModel<*>,
                                      private val error: BaseViewModel.ErrorCallback?,
                                          val loginViewModel: LoginViewModel
) : suspend (CoroutineScope) -> HttpResult<Int> {

    override suspend fun invoke(scope: CoroutineScope): HttpResult<Int> {
        // Starts with an empty HttpResult, so that if the request throws, onError and the caller
        // still get a non-null object holding its default code and msg.
        val ref = AtomicReference<HttpResult<Int>?>(HttpResult<Int>())
        try {
            ref.set(
                ServiceCreators.getService().registerSwitch(
                    loginViewModel.unEncodeData()) as HttpResult<Int>
            )

        } catch (e: Throwable) {
            // A thrown request leaves the empty default in ref, and that default is returned after
            // onError has reported the failure and cancelled the scope.
            onError(scope, e, ref)
            return ref.get()!!
        }

        try {
            val result = ref.get()!!
            // SUCCESS is posted before the code is checked, so a failure reply only replaces it in
            // the 10007, 40126 and 44444 branch.
            if (isShowLoading) {
                baseModel.loading.postValue(LoadingStatue.SUCCESS)

            }
            // 200 and 40046 count as success; every other code goes through the failure handling
            if (result.code != 200 && result.code != 40046) {
                // Every failure code shows the server message as a toast, except 10007.
                if(result.code != 10007)  ToastUtils.show(result.msg)
                when (result.code) {
                    // These codes open the login route with flags that clear the current task.
                    10002, 10004 -> {
                        ARouter.getInstance().build("/module_message/login")
                            .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                            .navigation()


                    }
                    40052 -> {
                        PageJumpUtil.startActivity("/module_mine/pay_pw")
                    }
                    // These codes post FAILED carrying the server's code and msg, so observers of
                    // loading can see which failure happened.
                    10007, 40126, 44444 -> {
                        baseModel.loading.postValue(LoadingStatue.FAILED.apply {
                            code = result.code
                            msg = result.msg
                        })
                    }
                }
                // Any given error callback is wrapped together with ref and posted through
                // TaskUtil.postOnUiThread.
                error?.let { cb ->
                    TaskUtil.postOnUiThread(
                        LoginViewModelRegisterSwitchInvokeSuspendInlinedApiCallDefaultClosure1x1x1(cb, ref)
                    )
                }
                // Cancelling stops later work in the caller's scope, but the failed result is
                // still returned, because no suspension point comes before the return.
                scope.cancel()
                return ref.get()!!
            }
        } catch (e: Throwable) {
            onError(scope, e, ref)
        }


        // Reached for codes 200 and 40046, or after onError from the second catch.
        return ref.get()!!
    }


    /**
     * Posts FAILED with the code and msg currently in ref, which are the empty defaults when the
     * request itself threw.
     */
    private fun onError(scope: CoroutineScope, e: Throwable, ref: AtomicReference<HttpResult<Int>?>) {
        LogUtils.debug("ApiCaller====》$e")
        baseModel.loading.postValue(LoadingStatue.FAILED.apply {
            code = ref.get()!!.code
            msg = ref.get()!!.msg
        })
        val res = BaseViewModel.ApiException.build(e).toResponse()
        // The toast message comes from converting the Throwable through ApiException and is
        // skipped when that code is 4080.
        if (res.code!=4080)     ToastUtils.show(res.msg)
        scope.cancel()
    }

}
