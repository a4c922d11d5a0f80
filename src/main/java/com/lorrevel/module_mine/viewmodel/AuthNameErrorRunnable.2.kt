package com.lorrevel.module_mine.viewmodel

import com.lorrevel.common_base.base.BaseViewModel
import com.lorrevel.common_base.bean.HttpResult
import kotlin.jvm.internal.Ref

class AuthNameErrorRunnable(
    private val callback: BaseViewModel.ErrorCallback,
    private val result: Ref.ObjectRef<*>
) : Runnable {
    override fun run() {
        val r = (result.element as HttpResult<*>)
        callback.callback(r.code, r.msg)
    }
}
