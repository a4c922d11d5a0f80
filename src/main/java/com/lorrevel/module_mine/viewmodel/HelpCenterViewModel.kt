/*
 * Fetches a list of string maps for the view and publishes it through liveData. helpList sets
 * loading to LOADING on the main scope, runs helpListApiCall on the IO dispatcher and stores the
 * returned data when it is non-null. The call result is handled with the same code checks, routing
 * and cancellation as the upload closure.
 */
package com.lorrevel.module_mine.viewmodel

import android.content.Intent
import androidx.lifecycle.viewModelScope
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
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class HelpCenterViewModel @Inject constructor() : BaseViewModel<List<TreeMap<String, String>>>() {

    fun helpList() {
        viewModelScope.launch {
            // The value setter needs the main thread, which viewModelScope uses by default; code
            // running under IO posts instead.
            loading.value = LoadingStatue.LOADING
            val res = withContext(Dispatchers.IO) {
                helpListApiCall(true, null)
            }
            // A null data field leaves liveData unchanged. An empty list is still assigned.
            res.data?.let {
                liveData.value = it
            }
        }
    }

    /**
     * The receiver is the withContext scope, so cancel() here makes withContext throw
     * CancellationException. The launched coroutine then stops before the data step.
     */
    private suspend fun CoroutineScope.helpListApiCall(
        isShowLoading: Boolean,
        error: ErrorCallback?
    ): HttpResult<List<TreeMap<String, String>>> {
        // This default result is what the catch path reads and returns when the request throws.
        var res = HttpResult<List<TreeMap<String, String>>>()
        try {
            res = ServiceCreators.service.helpList(unEncodeData()) as HttpResult<List<TreeMap<String, String>>>
            if (isShowLoading) {
                loading.postValue(LoadingStatue.SUCCESS)
            }
            // Only 200 and 40046 count as success here; every other code, including 10007, goes on
            // to the error callback and cancel.
            if (res.code != 200 && res.code != 40046) {
                if (res.code != 10007) {
                    ToastUtils.show(res.msg)
                }
                when (res.code) {
                    10002, 10004 -> {
                        ARouter.getInstance()
                            .build("/module_message/login").withFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                        ).navigation()
                    }
                    40052 -> {
                        PageJumpUtil.startActivity("/module_mine/pay_pw")
                    }
                    10007, 40126, 44444 -> {
                        loading.postValue(LoadingStatue.FAILED.also {
                            it.code = res.code
                            it.msg = res.msg
                        })
                    }
                }
                // The callback gets the code and message captured from res and is run later on the
                // UI thread.
                error?.let { TaskUtil.postOnUiThread { it.callback(res.code, res.msg) } }
                cancel()
            }
        } catch (e: Throwable) {
            LogUtils.debug("ApiCaller====》$e")
            loading.postValue(LoadingStatue.FAILED.also {
                it.code = res.code
                it.msg = res.msg
            })
            // Converting the throwable gives a code and message; code 4080 is logged and marks
            // loading FAILED, but shows no toast.
            val cause = ApiException.build(e).toResponse()
            if (cause.code != 4080) {
                ToastUtils.show(cause.msg)
            }
            cancel()
        }
        return res
    }
}
