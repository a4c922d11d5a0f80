package com.lorrevel.module_login.viewmodel

import com.lorrevel.common_base.base.BaseViewModel
import com.lorrevel.common_base.bean.HttpResult
import java.util.concurrent.atomic.AtomicReference

/**
 * Hands the code and message of a failed SMS request to the error callback.
 */
class RegisterViewModelSendSmsInvokeSuspendInlinedApiCallDefaultClosure1x1x1(
    private val error: BaseViewModel.ErrorCallback,
    private val result: AtomicReference<HttpResult<Any?>?>
) :
    Runnable {
    override fun run() {
        error.callback(result.get()!!.code, result.get()!!.msg)
    }

}
