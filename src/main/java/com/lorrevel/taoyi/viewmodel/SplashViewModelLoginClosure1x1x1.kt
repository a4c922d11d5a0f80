/*
 * Runnable that reads the HttpResult in a shared AtomicReference when run, then passes its code
 * and msg to an ErrorCallback.
 */
package com.lorrevel.taoyi.viewmodel

import com.lorrevel.common_base.base.BaseViewModel
import com.lorrevel.common_base.bean.HttpResult
import java.util.concurrent.atomic.AtomicReference

class SplashViewModelLoginClosure1x1x1(private val callback: BaseViewModel.ErrorCallback,private val ref:AtomicReference<out HttpResult<*>?>):Runnable{
    override fun run() {
        (ref.get() as HttpResult<*>).run {
            callback.callback(code, msg)
        }
    }

}
