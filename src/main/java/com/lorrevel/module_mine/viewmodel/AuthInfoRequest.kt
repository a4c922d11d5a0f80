/*
 * Requests auth info from the service with the view model's encoded data and updates the loading
 * state. It sorts the response codes: 200 and 40046 pass, and any other code leads to a toast, a
 * login or pay-password page, or a failed loading state. On an error code, the optional callback
 * is posted to the UI thread. An error code or an exception cancels the calling scope, and the
 * holder's result is returned either way.
 */
package com.lorrevel.module_mine.viewmodel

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

import java.util.TreeMap

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel

import kotlin.jvm.internal.Ref

/**
 *
 * describe: 获取认证信息
 **/
suspend fun CoroutineScope.getAuthInfoRequest(
    loadingShow: Boolean,
    baseViewModel: BaseViewModel<*>,
    onErrorCallback: BaseViewModel.ErrorCallback?,
    mineViewModel: MineViewModel
): HttpResult<TreeMap<String, String>> {
    // The Ref is shared with AuthInfoErrorRunnable, which reads it later on the UI thread. Seeding
    // it with an empty HttpResult keeps the catch block's reads non-null if the request throws.
    val res = Ref.ObjectRef<HttpResult<TreeMap<String, String>>>()
    res.element = HttpResult()
    try {
        res.element = ServiceCreators.getService().getAuthInfo(mineViewModel.encodeData()) as HttpResult<TreeMap<String, String>>
        // This is posted before the code check, so an error code outside 10007, 40126 and 44444
        // leaves the loading state at SUCCESS.
        if (loadingShow) baseViewModel.loading.postValue(LoadingStatue.SUCCESS)
        if (res.element!!.code != 200 && res.element!!.code != 40046) {
            if (res.element?.code != 10007) ToastUtils.show(res.element?.msg)
            // For example, 10002 shows its message and opens login in a new, cleared task, while
            // 10007 skips the toast and marks loading FAILED.
            if (res.element!!.code == 10002 || res.element!!.code == 10004) ARouter.getInstance().build("/module_message/login").withFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK).navigation()
            else if (res.element!!.code == 40052) PageJumpUtil.startActivity("/module_mine/pay_pw")
            else if (res.element!!.code == 10007 || res.element!!.code == 40126 || res.element!!.code == 44444) baseViewModel.loading.postValue(LoadingStatue.FAILED.apply { code = res.element!!.code; msg = res.element!!.msg })
            onErrorCallback?.let { TaskUtil.postOnUiThread(AuthInfoErrorRunnable(it, res)) }
            // cancel() does not stop this function, so execution still reaches the return below.
            this.cancel()
        }
    } catch (e: Throwable) {
        LogUtils.debug("ApiCaller====》$e")
        // If getAuthInfo threw, the holder still has its empty default, so these are the default
        // code and message.
        baseViewModel.loading.postValue(LoadingStatue.FAILED.apply { code = res.element!!.code; msg = res.element!!.msg })
        val msg = BaseViewModel.ApiException.build(e).toResponse()
        // Exceptions that map to code 4080 show no toast.
        if (msg.code!= 4080) ToastUtils.show(msg.msg)
        this.cancel()
    }
    return res.element!!
}
