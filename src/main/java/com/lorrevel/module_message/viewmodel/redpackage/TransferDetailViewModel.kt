/*
 * Loads and confirms a transfer identified by a tpid through the shared API service, publishing
 * the detail through the base class's liveData and progress through loading. Both methods run the
 * request on Dispatchers.IO and treat codes 200 and 40046 as success. For any other code they show
 * a toast, route to the login or pay-password page, and cancel the coroutine so nothing after the
 * IO block runs. After a successful confirmation, getTransfer calls getTransferDetail to refresh
 * the detail and then adds the amount to the cached login bean's money.
 */
package com.lorrevel.module_message.viewmodel.redpackage

import android.content.Intent
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.alibaba.android.arouter.launcher.ARouter
import com.lorrevel.common_base.base.BaseViewModel
import com.lorrevel.common_base.bean.HttpResult
import com.lorrevel.common_base.bean.LoadingStatue
import com.lorrevel.common_base.bean.TransferDetail
import com.lorrevel.common_base.constants.Constants
import com.lorrevel.common_base.net.ServiceCreators
import com.lorrevel.common_base.pickers.util.LogUtils
import com.lorrevel.common_base.util.PageJumpUtil
import com.hjq.toast.ToastUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject
import java.util.TreeMap
import javax.inject.Inject

class TransferDetailViewModel @Inject constructor() : BaseViewModel<TransferDetail>() {

    /**
     * Sends tpid with deviceType "1" through encodeData and, on success, sets response.data, which
     * may be null, as the liveData value on the main thread.
     */
    fun getTransferDetail(tpid : String) {
        viewModelScope.launch {
            loading.value = LoadingStatue.LOADING
            val response = withContext(Dispatchers.IO){
                var res = HttpResult<TransferDetail?>()
                try {
                    val jsonObject = JSONObject()
                    jsonObject.put("tpid",tpid)
                    jsonObject.put("deviceType","1")
                    res = ServiceCreators.service.getTransferDetail(encodeData(jsonObject))
                    // SUCCESS is posted before the code is checked. For codes that post FAILED
                    // below, LiveData delivers only the latest pending post, so the screen ends in
                    // FAILED. Code 40052 leaves it at SUCCESS after opening the pay-password page.
                    loading.postValue(LoadingStatue.SUCCESS)
                    // A code other than success cancels the request, so the caller never sees it
                    if(res.code != 200 && res.code != 40046){
                        // For example, code 10007 shows no toast but posts FAILED with code 10007
                        // and its msg, while 10002 shows the toast and opens the login route with
                        // a cleared task.
                        if(res.code != 10007)
                            ToastUtils.show(res.msg)
                        if(res.code == 10002 || res.code == 10004){
                            ARouter.getInstance().build("/module_message/login").withFlags(
                                Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                            ).navigation()
                        } else if(res.code == 40052){
                            PageJumpUtil.startActivity("/module_mine/pay_pw")
                        } else if(res.code == 10007 || res.code == 40126 || res.code == 44444){
                            loading.postValue(
                            LoadingStatue.FAILED.apply {
                                code = res.code
                                msg = res.msg
                            })
                        }
                        // cancel() does not stop this block at once and res is still returned.
                        // withContext then throws CancellationException, so the liveData
                        // assignment after it is skipped.
                        cancel()
                    }
                }

                catch (e: Throwable){
                    LogUtils.debug("ApiCaller====》" + e.toString())
                    loading.postValue(
                    LoadingStatue.FAILED.apply {
                        // If the service call itself threw, res is still the empty HttpResult
                        // built above, so these are its default code and msg.
                        code = res.code
                        msg = res.msg
                    })
                    // The toast text comes from ApiException's mapping of the throwable, and code
                    // 4080 suppresses it.
                    val exception = ApiException.build(e).toResponse()
                    if(exception.code != 4080)
                        ToastUtils.show(exception.msg)
                    cancel()
                }
                res
            }
            (liveData as MutableLiveData).value = response.data
        }
    }


    /**
     * Only tpid is sent. money is used locally, to credit the cached balance after success.
     */
    fun getTransfer(tpid : String,money : String) {
        viewModelScope.launch {
            loading.value = LoadingStatue.LOADING
            withContext(Dispatchers.IO){
                var res = HttpResult<TreeMap<String, String>?>()
                try {
                    val jsonObject = JSONObject()
                    jsonObject.put("tpid",tpid)
                    jsonObject.put("deviceType","1")
                    res = ServiceCreators.service.getTransfer(encodeData(jsonObject))
                    loading.postValue(LoadingStatue.SUCCESS)
                    // A code other than success cancels the request, so the caller never sees it
                    if(res.code != 200 && res.code != 40046){
                        if(res.code != 10007)
                            ToastUtils.show(res.msg)
                        if(res.code == 10002 || res.code == 10004){
                            ARouter.getInstance().build("/module_message/login").withFlags(
                                Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                            ).navigation()
                        } else if(res.code == 40052){
                            PageJumpUtil.startActivity("/module_mine/pay_pw")
                        } else if(res.code == 10007 || res.code == 40126 || res.code == 44444){
                            loading.postValue(
                            LoadingStatue.FAILED.apply {
                                code = res.code
                                msg = res.msg
                            })
                        }
                        cancel()
                    }
                }

                catch (e: Throwable){
                    LogUtils.debug("ApiCaller====》" + e.toString())
                    loading.postValue(
                    LoadingStatue.FAILED.apply {
                        code = res.code
                        msg = res.msg
                    })
                    val exception = ApiException.build(e).toResponse()
                    if(exception.code != 4080)
                        ToastUtils.show(exception.msg)
                    cancel()
                }
                res
            }
            // This runs only when the IO block was not cancelled, that is for codes 200 and 40046.
            // getTransferDetail starts its own coroutine and is not awaited.
            getTransferDetail(tpid = tpid)
            // money must parse as a float or toFloat throws. An empty string or a null sLoginbean
            // skips the update.
            if(!TextUtils.isEmpty(money)){
                Constants.sLoginbean?.let {
                    it.money = it.money + money.toFloat()
                }
            }
        }
    }
}
