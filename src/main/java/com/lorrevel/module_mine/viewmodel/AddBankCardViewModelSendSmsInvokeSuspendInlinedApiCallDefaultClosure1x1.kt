/*
 * Asks the server to send an SMS code to the given phone, returning an untyped HttpResult. It puts
 * the phone and a type of 2 into a JSON object, has the view model encode it, and calls sendSms.
 * Error codes and exceptions get the same handling as in the auth-info request: loading state,
 * toasts, page jumps, the error callback on the UI thread, and cancelling the scope. Here the
 * response lives in a plain var, and the callback lambda captures it directly.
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
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import org.json.JSONObject

/**
 * 发送验证码（请求回调方法）
 */
class AddBankCardViewModelSendSmsInvokeSuspendInlinedApiCallDefaultClosure1x1(
    private val isShowLoading: Boolean,
    private val model: BaseViewModel<*>,
    private val error: BaseViewModel.ErrorCallback?,
    private val viewModel: AddBankCardViewModel,
    private val phone: String
) : suspend (CoroutineScope) -> HttpResult<Any> {

    override suspend fun invoke(scope: CoroutineScope): HttpResult<Any> {
        var response = HttpResult<Any>()
        try {
            //进行网络请求
            val json = JSONObject()
            // The server receives the number under the key tel.
            json.put("tel",phone)
            // This request always sends type 2.
            json.put("type",2)
            response = ServiceCreators.getService().sendSms(viewModel.encodeData(json)) as HttpResult<Any>

            //请求成功返回时关闭弹窗
            if (isShowLoading) model.loading.postValue(LoadingStatue.SUCCESS)
            // Any code other than 200 or 40046 takes the error path.
            if (response.code != 200 && response.code != 40046) {
                if (response.code != 10007) ToastUtils.show(response.msg)
                // Codes 10002 and 10004 clear the task stack and open the login page.
                if (response.code == 10002 || response.code == 10004) {
                    //跳转到登录页面
                    ARouter.getInstance().build("/module_message/login")
                        .withFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)//设置启动模式
                        .navigation()
                }else if (response.code==40052){
                    //跳转到支付密码页面
                    PageJumpUtil.startActivity("/module_mine/pay_pw")
                } else if (response.code == 10007||response.code == 40126 || response.code == 44444){
                    //请求异常回调
                    model.loading.postValue(LoadingStatue.FAILED.apply {
                        code = response.code
                        msg = response.msg
                    })
                }
                // The lambda reads response when it runs on the UI thread, and by then nothing
                // reassigns it, so it reports this server response.
                if (error != null){
                    //子线程执行回调到主线程
                    TaskUtil.postOnUiThread { error.callback(response.code, response.msg) }
                }
                // Cancelling here stops the calling coroutine, but the response below is still
                // returned.
                scope.cancel()
            }
        } catch (throwable: Throwable) {
            LogUtils.debug("ApiCaller====》$throwable")

            //请求异常回调
            model.loading.postValue(LoadingStatue.FAILED.apply {
                // If sendSms threw, response is still the default HttpResult, so its default code
                // and msg go into the failure state.
                code = response.code
                msg = response.msg
            })

            BaseViewModel.ApiException.build(throwable).toResponse().apply {
                if (this.code != 4080) ToastUtils.show(this.msg)
            }
            scope.cancel()
        }
        // Returns the server's response, or the default one if the call threw.
        return response
    }
}
