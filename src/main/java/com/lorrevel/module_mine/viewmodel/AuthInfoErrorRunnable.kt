/*
 * Passes a shared auth-info result's code and message to an error callback when run.
 */
package com.lorrevel.module_mine.viewmodel

import com.lorrevel.common_base.base.BaseViewModel
import com.lorrevel.common_base.bean.HttpResult

import java.util.TreeMap

import kotlin.jvm.internal.Ref

/**
 *
 * describe: 认证信息错误
 **/
class AuthInfoErrorRunnable(
    private val callback: BaseViewModel.ErrorCallback,
    private val res: Ref.ObjectRef<HttpResult<TreeMap<String, String>>>
) : Runnable{
    override fun run() {
        // The holder is read at run time, so its element must be set by then.
        callback.callback(res.element!!.code, res.element!!.msg)
    }
}
