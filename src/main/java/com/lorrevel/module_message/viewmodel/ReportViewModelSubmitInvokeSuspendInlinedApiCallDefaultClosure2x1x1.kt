/*
 * Runnable that hands the code and msg of the HttpResult held in res to the error callback; res
 * must hold a result when run, or the cast throws.
 */
package com.lorrevel.module_message.viewmodel

import com.lorrevel.common_base.base.BaseViewModel
import com.lorrevel.common_base.bean.HttpResult
import java.util.concurrent.atomic.AtomicReference

class ReportViewModelSubmitInvokeSuspendInlinedApiCallDefaultClosure2x1x1(
        private val callback: BaseViewModel.ErrorCallback,
        private val res: AtomicReference<out HttpResult<*>?>
) :
        Runnable {

    override fun run() {
        callback.callback((res.get() as HttpResult<*>).code, (res.get() as HttpResult<*>).msg)
    }

}
