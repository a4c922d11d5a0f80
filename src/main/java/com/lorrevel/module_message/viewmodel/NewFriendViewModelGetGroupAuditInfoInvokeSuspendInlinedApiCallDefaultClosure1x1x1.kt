/*
 * A Runnable that passes a stored response's code and message to an error callback. It reads the
 * reference only when it runs, so it sees the last value set.
 */
package com.lorrevel.module_message.viewmodel

import com.lorrevel.common_base.base.BaseViewModel
import com.lorrevel.common_base.bean.HttpResult
import java.util.concurrent.atomic.AtomicReference

class NewFriendViewModelGetGroupAuditInfoInvokeSuspendInlinedApiCallDefaultClosure1x1x1(
    private val callback: BaseViewModel.ErrorCallback,
    private val res: AtomicReference<out HttpResult<*>?>
) : Runnable {
    override fun run() {
        callback.callback(res.get()!!.code, res.get()!!.msg)
    }
}
