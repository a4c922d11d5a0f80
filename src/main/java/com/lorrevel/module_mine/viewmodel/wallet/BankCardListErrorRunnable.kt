/*
 * Runnable that forwards the code and msg of a rejected bankCardList HttpResult to an
 * ErrorCallback.
 */
package com.lorrevel.module_mine.viewmodel.wallet

import com.lorrevel.common_base.base.BaseViewModel
import com.lorrevel.common_base.bean.HttpResult
import java.util.TreeMap
import java.util.concurrent.atomic.AtomicReference

/**
 * Hands the failed bankCardList result to the error callback.
 */
class BankCardListErrorRunnable(
    private val callback: BaseViewModel.ErrorCallback,
    private val res: AtomicReference<HttpResult<List<TreeMap<String, String>>>?>,
) : Runnable {
    override fun run() {
        // The request closure posts this to the UI thread, and the result is read from the
        // reference only when it runs.
        callback.callback(res.get()!!.code, res.get()!!.msg)
    }
}
