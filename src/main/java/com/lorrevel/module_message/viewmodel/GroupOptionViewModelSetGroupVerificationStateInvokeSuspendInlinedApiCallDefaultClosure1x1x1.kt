package com.lorrevel.module_message.viewmodel

import com.lorrevel.common_base.base.BaseViewModel
import com.lorrevel.common_base.bean.HttpResult
import java.util.concurrent.atomic.AtomicReference

/**
 * Passes the code and message of the current result to the error callback.
 */
class GroupOptionViewModelSetGroupVerificationStateInvokeSuspendInlinedApiCallDefaultClosure1x1x1(
    private val callback: BaseViewModel.ErrorCallback,
    private val ref: AtomicReference<out HttpResult<*>?>
) : Runnable {

    override fun run() {
        callback.callback(ref.get()!!.code, ref.get()!!.msg)
    }

}
