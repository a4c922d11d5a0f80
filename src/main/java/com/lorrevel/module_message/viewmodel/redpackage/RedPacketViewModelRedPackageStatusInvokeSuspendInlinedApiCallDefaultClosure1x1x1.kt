/*
 * A Runnable that, when run, reads the HTTP result held in an atomic reference and passes its code
 * and message to an error callback.
 */
package com.lorrevel.module_message.viewmodel.redpackage

import com.lorrevel.common_base.base.BaseViewModel
import com.lorrevel.common_base.bean.HttpResult
import java.util.concurrent.atomic.AtomicReference

/** 把接口返回的错误码和信息交给错误回调 */
class RedPacketViewModelRedPackageStatusInvokeSuspendInlinedApiCallDefaultClosure1x1x1(
    val callback: BaseViewModel.ErrorCallback,
    val res: AtomicReference<out HttpResult<*>?>
) : Runnable {
    override fun run() {
        // The reference must hold a non-null result by the time run executes, or the !! operator
        // throws a NullPointerException.
        callback.callback(res.get()!!.code, res.get()!!.msg)
    }
}
