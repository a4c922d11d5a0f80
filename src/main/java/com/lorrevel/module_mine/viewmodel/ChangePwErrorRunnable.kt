/*
 * Hands the code and message of a shared password-change result to an error callback when the task
 * runs.
 */
package com.lorrevel.module_mine.viewmodel

import com.lorrevel.common_base.base.BaseViewModel
import com.lorrevel.common_base.bean.HttpResult

import kotlin.jvm.internal.Ref

/**
 *
 * describe: 修改密码错误
 **/
class ChangePwErrorRunnable (
    private val callback: BaseViewModel.ErrorCallback,
    private val res: Ref.ObjectRef<HttpResult<Any>>
) : Runnable{
    override fun run() {
        // The element is read at run time and must not be null.
        callback.callback(res.element!!.code, res.element!!.msg)
    }
}
