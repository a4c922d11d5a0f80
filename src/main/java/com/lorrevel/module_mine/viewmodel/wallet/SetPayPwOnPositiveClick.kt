/*
 * Sends a request to set the pay password and reports its progress through the view model's
 * loading value. The body is built and sent on the IO dispatcher. An error code or exception
 * cancels that inner scope, so the success toast and CLOSE state run only when it finishes without
 * cancelling.
 */
package com.lorrevel.module_mine.viewmodel.wallet

import android.content.Intent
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
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.withContext
import org.json.JSONObject

/**
 * Must be called on the main thread, because loading is set with value before and after the IO
 * block.
 */
suspend fun setPayPwOnPositiveClick(setPayPwViewModel: SetPayPwViewModel, pw: String, verifyCode: String) {
    setPayPwViewModel.loading.value = LoadingStatue.LOADING

    var httpResult: HttpResult<Any> = HttpResult()
    val data = withContext(Dispatchers.IO) {
        try {
            val httpService = ServiceCreators.getService()
            val jsonObject = JSONObject()
            jsonObject.put("type", "1")
            // A null login bean throws here and is handled by the catch block below.
            jsonObject.put("tel", Constants.sLoginbean!!.tel)
            jsonObject.put("newPass", pw)
            jsonObject.put("code", verifyCode)

            // The JSON goes through the view model's encodeData before it is sent.
            var data = setPayPwViewModel.encodeData(jsonObject)
            httpResult = httpService.findPw(data) as HttpResult<Any>

            // postValue is needed because this runs on the IO dispatcher.
            setPayPwViewModel.loading.postValue(LoadingStatue.SUCCESS)

            // Codes 200 and 40046 both skip this block and count as success.
            if (httpResult.code != 200 && httpResult.code != 40046) {
                //异常处理
                if (httpResult.code != 10007) {
                    ToastUtils.show(httpResult.msg)
                }
                // Codes 10002 and 10004 open the login route in a new, cleared task.
                if (httpResult.code == 10002 || httpResult.code == 10004) {
                    val call = ARouter.getInstance().build("/module_message/login")
                    call.withFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
                    call.navigation()
                }else if (httpResult.code == 40052) {
                    PageJumpUtil.startActivity("/module_mine/pay_pw")
                }else if (httpResult.code == 10007
                    || httpResult.code==40126
                    || httpResult.code==44444
                ) {
                    // code and msg are written onto the shared FAILED value itself, so observers
                    // read the latest failure from it.
                    setPayPwViewModel.loading.postValue(
                        LoadingStatue.FAILED.apply {
                            code = httpResult.code
                            msg = httpResult.msg
                        }
                    )
                }
                val error: BaseViewModel.ErrorCallback? = null
                if (error != null) {
                    TaskUtil.postOnUiThread { error.callback(httpResult.code, httpResult.msg) }
                }
                cancel()
            }
        } catch (e: Throwable) {
            LogUtils.debug("ApiCaller====》${e}")
            setPayPwViewModel.loading.postValue(
                LoadingStatue.FAILED.apply {
                    // If the request threw, httpResult is still the default one created above.
                    code = httpResult.code
                    msg = httpResult.msg
                }
            )
            var exception = BaseViewModel.ApiException.build(e)
            val response = exception.toResponse()
            // 尚未处理完成的异常，提供默认提示
            if (response.code != 4080) {
                ToastUtils.show(response.msg)
            }
            cancel()
        }
        httpResult
    }

         ToastUtils.show("设置支付密码成功")
         setPayPwViewModel.loading.value = LoadingStatue.CLOSE

}
