/*
 * Sends the login request for the splash flow as a suspend block in a coroutine scope, and returns
 * the server's HttpResult. The JSON body carries account, pass, an automaticLogon flag of 1, the
 * device serial and, when non-empty, the captcha, and it is passed through viewModel.encodeData.
 * Response codes and thrown errors are handled the same way as in the user-info call: toasts,
 * navigation, failed loading states, a UI-thread error callback and scope cancellation.
 */
package com.lorrevel.taoyi.viewmodel

import android.content.Intent
import com.alibaba.android.arouter.launcher.ARouter
import com.lorrevel.common_base.base.BaseViewModel
import com.lorrevel.common_base.bean.HttpResult
import com.lorrevel.common_base.bean.LoadingStatue
import com.lorrevel.common_base.net.ServiceCreators
import com.lorrevel.common_base.pickers.util.LogUtils
import com.lorrevel.common_base.util.AppUtil
import com.lorrevel.common_base.util.PageJumpUtil
import com.lorrevel.common_base.util.TaskUtil
import com.hjq.toast.ToastUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import org.json.JSONObject

class SplashViewModelLoginInvokeSuspendInlinedApiCallClosure1x1(
    private val isShowLoading: Boolean,
    private val model: BaseViewModel<*>,
    private val error: BaseViewModel.ErrorCallback?,
    private val authCode: String,
    private val viewModel: SplashViewModel,
    private val phone: String,
    private val userIgnore: String
) : suspend (CoroutineScope) -> HttpResult<String?> {

    override suspend fun invoke(scope: CoroutineScope): HttpResult<String?> {
        var ref = HttpResult<String?>()
        try {
            val json = JSONObject()
            // An empty authCode leaves out the captcha key entirely instead of sending an empty
            // string.
            if (authCode.isNotEmpty()) {
                json.put("captcha", authCode)
            }
            // If login throws, ref stays the empty HttpResult created above, so the catch block
            // posts that default's code and message.
            ref = ServiceCreators.service
                .login(viewModel.encodeData(json.apply {
                    put("account", phone)
                    put("automaticLogon", 1)
                    put("pass", userIgnore)
                    put("deviceId", AppUtil.getDeviceSerial())
                }))
            if (isShowLoading) model.loading.postValue(LoadingStatue.SUCCESS)
            if (ref.code == 200 || ref.code == 40046) {
            } else {
                if (ref.code != 10007) ToastUtils.show(ref.msg)
                when (ref.code) {
                    10002, 10004 -> ARouter.getInstance().build("/module_message/login")
                        .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK).navigation()
                    40052 -> PageJumpUtil.startActivity("/module_mine/pay_pw")
                    10007, 40126, 44444 -> model.loading.postValue(LoadingStatue.FAILED.apply {
                        code = ref.code
                        msg = ref.msg
                    })
                }
                // The lambda reads ref when it runs on the UI thread, and by then ref already
                // holds the response assigned above.
                if (error != null) TaskUtil.postOnUiThread(Runnable { error.callback(ref.code, ref.msg) })
                // Cancels the caller's scope on any rejected code, yet the response is still
                // returned below.
                scope.cancel()
            }
        } catch (e: Throwable) {
            LogUtils.debug("ApiCaller====》$e")
            model.loading.postValue(LoadingStatue.FAILED.apply {
                code = ref.code
                msg = ref.msg
            })
            val res = BaseViewModel.ApiException.build(e).toResponse()
            if (res.code != 4080) {
                ToastUtils.show(res.msg)
            }
            scope.cancel()
        }
        return ref
    }
}
