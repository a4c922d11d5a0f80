/*
 * Runs two server calls for a messaging screen: looking up a user by phone number or account, and
 * reading a group's verification flag. Each call starts in viewModelScope, sets loading on the
 * main thread, and sends the request on Dispatchers.IO. It then maps the response code to toasts,
 * page jumps or a FAILED loading state. Codes 200 and 40046 count as success. Any other code, or a
 * thrown error, cancels the coroutine before the result step runs.
 */
package com.lorrevel.module_message.viewmodel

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

import org.json.JSONObject

class AddNewFriendViewModel  @Inject constructor() : BaseViewModel<String>() {

    /**
     * Puts the lookup result's imNam entry into liveData. Observers of loading see LOADING, then
     * SUCCESS, and sometimes FAILED after that.
     */
    fun findFriend(telOrAccount: String) {
        viewModelScope.launch {
            loading.value =LoadingStatue.LOADING
            var response=HttpResult<TreeMap<String, String>>()
            withContext(Dispatchers.IO) {
                try {
                    val service = ServiceCreators.getService()
                    val map = JSONObject()
                    map.put("telOrAccount", telOrAccount)
                    // The request body is the JSON object passed through encodeData. The cast
                    // fixes only the generic type, which is not checked at runtime.
                    response = service.findFriend(encodeData(map)) as HttpResult<TreeMap<String, String>>
                    // SUCCESS is posted before the code is checked, so a failing code can still be
                    // followed by FAILED.
                    loading.postValue(LoadingStatue.SUCCESS)

                    // Any code other than success: report it and stop the call
                    if (response.code != 200 && response.code != 40046) {
                        // 10007 is the only failing code that shows no toast. It still becomes
                        // FAILED below.
                        if (response.code != 10007) {
                            ToastUtils.show(response.msg)
                        }
                        if (response.code == 10002 || response.code == 10004) {
                            // The clear-task flags drop the current back stack, so the login page
                            // starts a fresh task.
                            ARouter.getInstance().build("/module_message/login")
                                .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                                .navigation()
                        } else if (response.code == 40052) {
                            PageJumpUtil.startActivity("/module_mine/pay_pw")
                        } else if (response.code == 10007 || response.code == 40126 || response.code == 44444) {
                            // Only these three codes reach observers as FAILED. The other failing
                            // codes rely on the toast or page jump alone.
                            loading.postValue(LoadingStatue.FAILED.apply {
                                code=response.code
                                msg=response.msg
                            })
                        }
                        // Cancelling the withContext scope makes withContext throw
                        // CancellationException, so the data step after it never runs.
                        cancel()
                    }

                } catch (e: Throwable) {

                    LogUtils.debug("ApiCaller====》" + e.toString())
                    // If the request itself threw, response is still the freshly created
                    // HttpResult, so code and msg hold its initial values.
                    loading.postValue(LoadingStatue.FAILED.apply {
                        code=response.code
                        msg=response.msg
                    })
                    BaseViewModel.ApiException.build(e).toResponse().let {
                        // Errors mapped to code 4080 are logged and marked FAILED, but no toast is
                        // shown.
                        if(it.code!=4080){
                            ToastUtils.show(it.msg)
                        }
                    }
                    cancel()
                }
            }
            response.data?.let {
                // Execution is back on the main thread here, so value is set directly. A missing
                // imNam key stores null.
                liveData.value=it["imNam"]
            }
        }
    }

    /**
     * Follows the same flow as findFriend, but the Boolean result goes to callback instead of
     * liveData. After a failing code or an exception, callback is never called.
     */
    fun getGroupVerificationState(gid:String,callback: GroupOptionViewModel.Callback){
        viewModelScope.launch {

            loading.value =LoadingStatue.LOADING
            var response=HttpResult<Boolean>()
            withContext(Dispatchers.IO) {
                try {
                    val service = ServiceCreators.getService()
                    response= service.getGroupVerificationState(gid)
                    loading.postValue(LoadingStatue.SUCCESS)

                    // Any code other than success: report it and stop the call
                    if (response.code != 200 && response.code != 40046) {
                        if (response.code != 10007) {
                            ToastUtils.show(response.msg)
                        }
                        if (response.code == 10002 || response.code == 10004) {
                            ARouter.getInstance().build("/module_message/login")
                                .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                                .navigation()
                        } else if (response.code == 40052) {
                            PageJumpUtil.startActivity("/module_mine/pay_pw")
                        } else if (response.code == 10007 || response.code == 40126 || response.code == 44444) {
                            loading.postValue(LoadingStatue.FAILED.apply {
                                code=response.code
                                msg=response.msg
                            })
                        }
                        cancel()
                    }

                } catch (e: Throwable) {

                    LogUtils.debug("ApiCaller====》" + e.toString())
                    loading.postValue(LoadingStatue.FAILED.apply {
                        code=response.code
                        msg=response.msg
                    })
                    BaseViewModel.ApiException.build(e).toResponse().let {
                        if(it.code!=4080){
                            ToastUtils.show(it.msg)
                        }
                    }
                    cancel()
                }
            }
            response.data?.let {
                // The callback is queued through TaskUtil rather than called inline, and only when
                // data is non-null.
                TaskUtil.postOnUiThread{
                    callback.callback(it)
                }
            }
        }
    }



}
