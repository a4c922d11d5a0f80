/*
 * Makes the auth-info request and handles its outcome, returning the server's string map wrapped
 * in an HttpResult. It sends the view model's encoded data to the service and updates the shared
 * loading state of model. For error codes it shows a toast, opens the login or pay-password page,
 * or posts a failure state, then runs the error callback on the UI thread and cancels the calling
 * scope. A thrown exception posts a failure built from the stored response, shows the exception's
 * message and cancels the scope. The response sits in an AtomicReference so the posted callback
 * and this method share one holder.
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
import java.util.TreeMap
import java.util.concurrent.atomic.AtomicReference

/**
 * 鉴权（请求回调方法）
 */
class AddBankCardViewModelGetAuthInfoInvokeSuspendInlinedApiCallDefaultClosure1x1(
    private val isShowLoading: Boolean,
    private val model: BaseViewModel<*>,
    private val error: BaseViewModel.ErrorCallback?,
    private val viewModel: AddBankCardViewModel
) : suspend (CoroutineScope) -> HttpResult<TreeMap<String, String>> {

    override suspend fun invoke(scope: CoroutineScope): HttpResult<TreeMap<String, String>> {
        // Starts as an empty HttpResult so the catch block and the final return still have a value
        // if the service call throws before set.
        val response = AtomicReference<HttpResult<TreeMap<String, String>>?>(HttpResult())
        try {
            //进行网络请求
            response.set(ServiceCreators.getService().getAuthInfo(viewModel.encodeData()) as HttpResult<TreeMap<String, String>>)
            val result = response.get()!!

            //请求成功返回时关闭弹窗
            if (isShowLoading) model.loading.postValue(LoadingStatue.SUCCESS)
            // Codes 200 and 40046 both count as success and skip all of the handling below.
            if (result.code != 200 && result.code != 40046) {
                // Code 10007 shows no toast here but still posts the failure state in the last
                // branch.
                if (result.code != 10007) ToastUtils.show(result.msg)
                if (result.code == 10002 || result.code == 10004) {
                    //跳转到登录页面
                    ARouter.getInstance().build("/module_message/login")
                        .withFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)//设置启动模式
                        .navigation()
                }else if (result.code==40052){
                    //跳转到支付密码页面
                    PageJumpUtil.startActivity("/module_mine/pay_pw")
                } else if (result.code == 10007 || result.code == 40126 || result.code == 44444){
                    //请求异常回调
                    model.loading.postValue(LoadingStatue.FAILED.apply {
                        code = result.code
                        msg = result.msg
                    })
                }
                // The posted callback is given the AtomicReference itself, not the code and
                // message read from it.
                if (error != null){
                    //子线程执行回调到主线程
                    TaskUtil.postOnUiThread(AddBankCardViewModelGetAuthInfoInvokeSuspendInlinedApiCallDefaultClosure1x1x1(error, response))
                }
                // Cancels the caller's scope after an error code, but this method still goes on to
                // return the response.
                scope.cancel()
            }
        } catch (throwable: Throwable) {
            LogUtils.debug("ApiCaller====》$throwable")

            // If getAuthInfo threw, this is still the initial empty HttpResult, so the failure
            // state carries its default code and msg.
            val result = response.get()!!
            //请求异常回调
            model.loading.postValue(LoadingStatue.FAILED.apply {
                code = result.code
                msg = result.msg
            })

            // Any exception whose converted code is 4080 is logged and marked as failed but shows
            // no toast.
            BaseViewModel.ApiException.build(throwable).toResponse().apply {
                if (this.code != 4080) ToastUtils.show(this.msg)
            }
            scope.cancel()
        }
        return response.get()!!
    }
}
