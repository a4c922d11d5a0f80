/*
 * A Runnable that passes a stored response's code and msg to an ErrorCallback.
 */
package com.lorrevel.module_mine.viewmodel.wallet

import com.lorrevel.common_base.base.BaseViewModel
import com.lorrevel.common_base.bean.HttpResult
import java.util.concurrent.atomic.AtomicReference

class RechargeViewModelRechargeInvokeSuspendInlinedApiCallDefaultClosure1x1x1(
    private val callback: BaseViewModel.ErrorCallback,
    private val result: AtomicReference<out HttpResult<*>?>,
) : Runnable {

    override fun run() {
        // The reference must hold a non-null result by the time run is called; a null makes !!
        // throw a NullPointerException.
        callback.callback(result.get()!!.code, result.get()!!.msg)
    }
}
