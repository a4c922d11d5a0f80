/*
 * Hands the code and message of a shared auth-name result to an error callback when the task runs.
 */
package com.lorrevel.module_mine.viewmodel

import com.lorrevel.common_base.base.BaseViewModel
import com.lorrevel.common_base.bean.HttpResult

import kotlin.jvm.internal.Ref

/**
 *
 * describe: 认证名错误
 **/
class AuthNameErrorRunnable(
    private val callback: BaseViewModel.ErrorCallback,
    private val res: Ref.ObjectRef<HttpResult<String>>
) : Runnable{
    override fun run() {
        // The element is read at run time and must not be null.
        callback.callback(res.element!!.code, res.element!!.msg)
    }
}
