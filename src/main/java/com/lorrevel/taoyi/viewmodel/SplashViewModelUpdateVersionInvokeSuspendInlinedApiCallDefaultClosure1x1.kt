/*
 * Runs the update-version request as a suspend function of a coroutine scope and reports the
 * outcome through the shared view model's loading status. It sends the splash view model's encoded
 * data to the service and treats codes 200 and 40046 as accepted. Other codes lead to navigation,
 * toasts or a FAILED status, post the error callback to the UI thread and cancel the scope, as any
 * thrown exception also does.
 */
package com.lorrevel.taoyi.viewmodel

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
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel

class SplashViewModelUpdateVersionInvokeSuspendInlinedApiCallDefaultClosure1x1(
    private val isShowLoading: Boolean,
    private val model: BaseViewModel<*>,
    private val error: BaseViewModel.ErrorCallback?, private val splash: SplashViewModel
) : suspend (CoroutineScope) -> HttpResult<TreeMap<String, String?>?> {

    override suspend fun invoke(scope: CoroutineScope): HttpResult<TreeMap<String, String?>?> {
        // Starts with an empty HttpResult, so the catch block has a code and message to read even
        // if the service call throws before set.
        val response = AtomicReference<HttpResult<TreeMap<String, String?>?>?>(HttpResult<TreeMap<String, String?>?>())
        try {
            response.set(ServiceCreators.getService().updateVersion(splash.encodeData()))
            if (isShowLoading) model.loading.postValue(LoadingStatue.SUCCESS)
            if (response.get()!!.code != 200 && response.get()!!.code != 40046) {
                // Code 10007 gets no toast and is reported only through the FAILED status below.
                if (response.get()!!.code != 10007) ToastUtils.show(response.get()!!.msg)
                // Codes 10002 and 10004 send the user to the login page in a fresh task
                if (response.get()!!.code == 10002 || response.get()!!.code == 10004) {
                    ARouter.getInstance().build("/module_message/login")
                        .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK).navigation()
                } else if (response.get()!!.code == 40052) {
                    PageJumpUtil.startActivity("/module_mine/pay_pw")
                } else if(response.get()!!.code == 10007 || response.get()!!.code == 40126 || response.get()!!.code == 44444) {
                    // Copies the response code and message onto FAILED so observers of loading can
                    // tell these codes apart.
                    var failed = LoadingStatue.FAILED;failed.code = response.get()!!.code;failed.msg = response.get()!!.msg;model.loading.postValue(failed)
                }
                // The callback gets the same AtomicReference, so it reads the response stored
                // here.
                if (error != null) TaskUtil.postOnUiThread(SplashViewModelUpdateVersionInvokeSuspendInlinedApiCallDefaultClosure1x1x1(error!!, response))
                scope.cancel()
            }
            return response.get()!!
        } catch (throwable: Throwable) {
            LogUtils.debug("ApiCaller====》$throwable")
            // If the service call threw, this reads the empty initial response.
            var failed = LoadingStatue.FAILED;failed.code = response.get()!!.code;failed.msg = response.get()!!.msg;model.loading.postValue(failed)
            val result = BaseViewModel.ApiException.build(throwable).toResponse()
            // A mapped exception with code 4080 shows no toast.
            if(result.code!=4080) ToastUtils.show(result.msg)
            scope.cancel()
        }
        return response.get()!!
    }
}
