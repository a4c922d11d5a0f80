/*
 * Runnable that passes the code and msg of a failed bankAgreement HttpResult, held in a shared
 * AtomicReference, to an ErrorCallback.
 */
package com.lorrevel.module_mine.viewmodel.wallet

import com.lorrevel.common_base.base.BaseViewModel
import com.lorrevel.common_base.bean.HttpResult
import java.util.concurrent.atomic.AtomicReference

/**
 * Hands the failed bankAgreement result to the error callback.
 */
class BankAgreementErrorRunnable(
    private val callback: BaseViewModel.ErrorCallback,
    private val res: AtomicReference<HttpResult<String>?>,
) : Runnable {
    override fun run() {
        // The reference is read at run time, so this uses the latest stored result.
        callback.callback(res.get()!!.code, res.get()!!.msg)
    }
}
