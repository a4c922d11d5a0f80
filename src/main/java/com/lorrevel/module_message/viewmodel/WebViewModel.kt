/*
 * Submits a shop order payment on behalf of a web page. userShopOrderPay parses the page's JSON
 * params and adds the password, a fixed pay type and the logged-in uid to build the request body,
 * then calls the pay service on the IO dispatcher. Progress and failures go through the inherited
 * loading LiveData, and liveData is set to 1 only when the call is not cancelled. Response codes
 * decide whether to show a toast, restart at login, open the pay password page or post a FAILED
 * status.
 */
package com.lorrevel.module_message.viewmodel

import android.content.Intent
import androidx.lifecycle.viewModelScope
import com.alibaba.android.arouter.launcher.ARouter
import com.lorrevel.common_base.base.BaseViewModel
import com.lorrevel.common_base.bean.HttpResult
import com.lorrevel.common_base.bean.LoadingStatue
import com.lorrevel.common_base.constants.Constants
import com.lorrevel.common_base.net.ServiceCreators
import com.lorrevel.common_base.pickers.util.LogUtils
import com.lorrevel.common_base.util.PageJumpUtil
import com.lorrevel.common_base.util.TaskUtil
import com.hjq.toast.ToastUtils
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject

class WebViewModel @Inject constructor() : BaseViewModel<Any>() {
    fun userShopOrderPay(pw: String,params: String) {

        // Parsing runs on the caller's thread before the coroutine starts, so malformed params
        // throw straight to the caller instead of reaching the catch below.
        val data=JSONObject(params)
        viewModelScope.launch {
            loading.value = LoadingStatue.LOADING
            withContext(Dispatchers.IO) {
                val errorCallback: ErrorCallback? = null
                var body = HttpResult<Any>()
                try {
                    val pb=JSONObject()
                    pb.put("list",data.getJSONArray("list"))
                    pb.put("orderTotalPrice",data.getString("orderTotalPrice"))
                    pb.put("payPass",pw)
                    pb.put("payType","1")
                    pb.put("receivingInfo",data.getString("receivingInfo"))
                    // If no user is logged in, the non-null assertion throws, and the catch block
                    // posts FAILED.
                    pb.put("uid",Constants.sLoginbean!!.uid)
                    body = ServiceCreators.service.userShopOrderPay(unEncodeData(pb)) as HttpResult<Any>
                    loading.postValue(LoadingStatue.SUCCESS)
                    // Codes 200 and 40046 count as success; every other code shows its message as
                    // a toast, except 10007.
                    if (body.code != 200 && body.code != 40046) {
                        if (body.code!= 10007){
                            ToastUtils.show(body.msg)
                        }
                        when (body.code) {
                            10002,
                            10004 -> {
                                // The new-task and clear-task flags make login the only screen in
                                // the task.
                                ARouter.getInstance().build("/module_message/login")
                                    .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                                    .navigation()
                            }


                            40052 -> {
                                PageJumpUtil.startActivity("/module_mine/pay_pw")
                            }


                            10007,
                            40126,
                            44444 -> {
                                // Only these three codes post FAILED; other error codes leave the
                                // SUCCESS posted above in place.
                                loading.postValue(LoadingStatue.FAILED.also {
                                    it.code = body.code
                                    it.msg = body.msg
                                })
                            }
                        }

                        errorCallback?.let {
                            TaskUtil.postOnUiThread { errorCallback!!.callback(body.code, body.msg) }
                        }
                        this.cancel()
                    }
                } catch (e: Throwable) {
                    LogUtils.debug("ApiCaller====》${e}")
                    loading.postValue(LoadingStatue.FAILED.also {
                        it.code = body.code
                        it.msg = body.msg
                    })
                    val response = ApiException.build(e).toResponse()
                    // A mapped code of 4080 suppresses the toast; any other code shows its
                    // message.
                    if (response.code != 4080)
                        ToastUtils.show(response.msg)
                    this.cancel()
                }
                body
            }
            liveData.value = 1
        }
    }
}
