/*
 * Checks the bio-only verification result on Dispatchers.IO using MineViewModel.unEncodeData. When
 * the returned data is true, it sets the login bean's authState to realAuth and publishes 0 on
 * liveData. Error codes get the same mapping as the user-info call.
 */
package com.lorrevel.module_mine.viewmodel

import android.content.Intent
import com.alibaba.android.arouter.launcher.ARouter
import com.lorrevel.common_base.base.BaseViewModel
import com.lorrevel.common_base.bean.LoadingStatue
import com.lorrevel.common_base.constants.Constants
import com.lorrevel.common_base.net.ServiceCreators
import com.lorrevel.common_base.pickers.util.LogUtils
import com.lorrevel.common_base.util.PageJumpUtil
import com.lorrevel.common_base.util.TaskUtil
import com.hjq.toast.ToastUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.withContext

internal class MineViewModelGoVerifyOnFinishClosure1x1(
    private val model: MineViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // setValue here and on liveData below needs the main thread. Inside withContext only
        // postValue is used, because that block runs on an IO thread.
        model.loading.value = LoadingStatue.LOADING
        val res = withContext(Dispatchers.IO) {
            val error: BaseViewModel.ErrorCallback? = null
            var res = com.lorrevel.common_base.bean.HttpResult<Boolean>()
            try {
                // The request body comes from unEncodeData, while the user-info call uses
                // encodeData.
                res = ServiceCreators.getService().getRPBioOnlyResult(model.unEncodeData()) as com.lorrevel.common_base.bean.HttpResult<Boolean>
                model.loading.postValue(LoadingStatue.SUCCESS)
                if (res.code != 200 && res.code != 40046) {
                    if (res.code != 10007) {
                        ToastUtils.show(res.msg)
                    }
                    if (res.code == 10002 || res.code == 10004) {
                        ARouter.getInstance().build("/module_message/login")
                            .withFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
                            .navigation()
                    } else if (res.code == 40052) {
                        PageJumpUtil.startActivity("/module_mine/pay_pw")
                    } else if (res.code == 10007 || res.code == 40126 || res.code == 44444) {
                        model.loading.postValue(LoadingStatue.FAILED.apply { code = res.code;msg = res.msg })
                    }
                    error?.let {
                        TaskUtil.postOnUiThread(Runnable { it.callback(res.code, res.msg) })
                    }
                    // Cancels the withContext scope. withContext then throws CancellationException
                    // on return, so nothing after it runs for a failed response.
                    cancel()
                }
            } catch (e: Throwable) {
                LogUtils.debug("ApiCaller====》$e")
                model.loading.postValue(LoadingStatue.FAILED.apply { code = res.code;msg = res.msg })
                val response = BaseViewModel.ApiException.build(e).toResponse()
                if (response.code != 4080) {
                    ToastUtils.show(response.msg)
                }
                // The same cancellation applies after an exception, so res.data below is never
                // read on that path.
                cancel()
            }
            res
        }
        // Only non-null true data changes state. Null or false leaves authState and liveData
        // untouched.
        res.data?.let {
            if (it) {
                // Needs Constants.sLoginbean to be set by this point, since the !! throws when it
                // is null.
                Constants.sLoginbean!!.authState = "realAuth"
                model.liveData.value = 0
            }
        }
    }
}
