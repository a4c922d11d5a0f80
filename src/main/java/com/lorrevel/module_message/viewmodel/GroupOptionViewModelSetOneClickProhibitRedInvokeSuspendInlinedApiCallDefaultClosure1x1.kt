/*
 * Sends a group's gid and prohibition flag as encoded JSON to the one-click red packet prohibition
 * endpoint, then routes the reply by result code. Codes 200 and 40046 pass straight through. Any
 * other code may toast, open login or the payment password page, or post FAILED. It then gives the
 * result to the error callback on the UI thread and cancels the scope. Thrown errors post FAILED,
 * toast unless mapped to 4080, and also cancel the scope.
 */
package com.lorrevel.module_message.viewmodel

import android.content.Intent
import com.alibaba.android.arouter.launcher.ARouter
import com.lorrevel.common_base.base.BaseViewModel
import com.lorrevel.common_base.bean.HttpResult
import com.lorrevel.common_base.bean.LoadingStatue
import com.lorrevel.common_base.net.ServiceCreators
import com.lorrevel.common_base.pickers.util.LogUtils
import com.lorrevel.common_base.util.PageJumpUtil
import com.lorrevel.common_base.util.TaskUtil
import com.hjq.toast.ToastUtils
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import org.json.JSONObject

/**
 * Sets a group's one-click red packet prohibition and handles the shared API result codes.
 */
class GroupOptionViewModelSetOneClickProhibitRedInvokeSuspendInlinedApiCallDefaultClosure1x1(
    private val isShowLoading: Boolean,
    private val baseModel: BaseViewModel<*>,
    private val error: BaseViewModel.ErrorCallback?,
    private val groupModel: GroupOptionViewModel,
    private val gid: String,
    private val isProhibit: String,
) : suspend (CoroutineScope) -> HttpResult<Any>? {

    override suspend fun invoke(scope: CoroutineScope): HttpResult<Any>? {
        // Starts as an empty HttpResult so the catch block can still read code and msg when the
        // request throws before set.
        val httpResult = AtomicReference<HttpResult<Any>?>(HttpResult())
        try {
            httpResult.set(ServiceCreators.getService().setOneClickProhibitRed(groupModel.encodeData(JSONObject().also {
                 it.put("gid", gid)
                 it.put("isProhibit", isProhibit)
            })))
            // Loading is marked SUCCESS before the code check, so failure branches below may post
            // FAILED over it.
            if (isShowLoading) baseModel.loading.postValue(LoadingStatue.SUCCESS)
            if (httpResult.get()!!.code != 200 && httpResult.get()!!.code != 40046) {
                if (httpResult.get()!!.code != 10007)
                    // Code 10007 skips this toast but still posts FAILED below.
                    ToastUtils.show(httpResult.get()!!.msg)

                when (httpResult.get()!!.code) {
                    10002, 10004 -> {
                        // The new-task and clear-task flags leave login as the only screen in the
                        // task.
                        ARouter.
                        getInstance().
                        build("/module_message/login").
                        withFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK).
                        navigation()
                    }
                    40052 -> PageJumpUtil.startActivity("/module_mine/pay_pw")
                    10007, 40126, 44444 ->
                        baseModel.loading.postValue(LoadingStatue.FAILED.also {
                            it.code = httpResult.get()!!.code
                            it.msg = httpResult.get()!!.msg
                        })
                }
                error?.run {
                    TaskUtil.postOnUiThread(
                        GroupOptionViewModelSetOneClickProhibitRedInvokeSuspendInlinedApiCallDefaultClosure1x1x1(this, httpResult)
                    )
                }
                // The caller's coroutine scope is cancelled after a failing code, although the
                // result is still returned below.
                scope.cancel()
            }
        } catch (e: Throwable) {
            LogUtils.debug("ApiCaller====》$e")
            baseModel.loading.postValue(LoadingStatue.FAILED.also {
                it.code = httpResult.get()!!.code
                it.msg = httpResult.get()!!.msg
            })
            val ex = BaseViewModel.ApiException.build(e)
            val result = ex.toResponse()
            // A result code of 4080 is not toasted.
            if (result.code != 4080) {
                ToastUtils.show(result.msg)
            }
            scope.cancel()
        }
        return httpResult.get()
    }
}
