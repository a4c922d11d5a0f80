/*
 * Fetches wallet data on an IO thread and publishes it to liveData, moving the inherited loading
 * state from LOADING to SUCCESS or FAILED. Failing result codes can show a toast, open the login
 * or pay_pw screen, and cancel the request, and thrown errors also cancel it, so no data is
 * published.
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
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class OrderCenterViewModel @Inject constructor() : BaseViewModel<TreeMap<String, Any>>() {

    fun wallet() {
        val isShowLoading = true
        val error: ErrorCallback? = null
        viewModelScope.launch {
            // This runs on the main dispatcher of viewModelScope, so it can set value directly,
            // while updates inside the IO block use postValue.
            loading.value = LoadingStatue.LOADING
            val result = withContext(Dispatchers.IO) {
                var res = HttpResult<TreeMap<String, Any>>()
                try {
                    res = ServiceCreators.getService().wallet() as HttpResult<TreeMap<String, Any>>
                    if (isShowLoading) {
                        // SUCCESS is posted once any response arrives and before its code is
                        // checked, so a failing code can later overwrite it with FAILED.
                        loading.postValue(LoadingStatue.SUCCESS)
                    }
                    // Codes 200 and 40046 both count as success. Another code, such as 10002,
                    // shows its msg, opens login with the task cleared, and cancels.
                    if (res.code != 200 && res.code != 40046) {
                        // Code 10007 is the only failing code that skips the toast, but it still
                        // posts FAILED below.
                        if (res.code != 10007) {
                            ToastUtils.show(res.msg)
                        }
                        if (res.code == 10002 || res.code == 10004)
                            ARouter.getInstance().build("/module_message/login")
                                .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK).navigation()
                        else if (res.code == 40052) {
                            PageJumpUtil.startActivity("/module_mine/pay_pw")
                        } else if (res.code == 10007 || res.code == 40126 || res.code == 44444) {
                            loading.postValue(LoadingStatue.FAILED.apply {
                                code = res.code
                                msg = res.msg
                            })
                        }
                        error?.let {
                            TaskUtil.postOnUiThread(Runnable { it.callback(res.code, res.msg) })
                        }
                        // Cancelling the withContext scope makes withContext throw when the block
                        // returns, so the liveData update below is skipped.
                        cancel()
                    }
                } catch (t: Throwable) {
                    LogUtils.debug("ApiCaller====》$t")
                    loading.postValue(LoadingStatue.FAILED.apply {
                        code = res.code
                        msg = res.msg
                    })
                    // The throwable is turned into a response, and its msg is shown unless its
                    // code is 4080.
                    val beforeResponse = ApiException.build(t).toResponse()
                    if (beforeResponse.code != 4080) {
                        ToastUtils.show(beforeResponse.msg)
                    }
                    cancel()
                }
                res
            }
            // If data is null, liveData keeps its old value even when the call succeeds.
            result.data?.let {
                liveData.value = it

            }
        }
    }
}
