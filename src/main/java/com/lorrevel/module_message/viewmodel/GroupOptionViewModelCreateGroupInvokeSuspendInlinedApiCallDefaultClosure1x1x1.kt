/*
 * A Runnable that passes the code and msg of the result held in an AtomicReference to an
 * ErrorCallback.
 */
package com.lorrevel.module_message.viewmodel

import com.lorrevel.common_base.base.BaseViewModel
import com.lorrevel.common_base.bean.HttpResult
import java.util.TreeMap
import java.util.concurrent.atomic.AtomicReference

class GroupOptionViewModelCreateGroupInvokeSuspendInlinedApiCallDefaultClosure1x1x1(
    private val callback: BaseViewModel.ErrorCallback,
    private val result: AtomicReference<HttpResult<TreeMap<String, String>>?>
) : Runnable {
    override fun run() {
        // The reference is read twice and must hold a non-null result when this runs, or !! throws
        // NullPointerException.
        callback.callback(result.get()!!.code, result.get()!!.msg)
    }
}
