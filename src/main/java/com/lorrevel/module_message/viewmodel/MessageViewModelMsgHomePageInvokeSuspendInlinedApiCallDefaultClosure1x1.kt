/*
 * Performs the message home-page request as a suspend lambda over a CoroutineScope and returns its
 * HttpResult. Parameters come from messageViewModel.unEncodeData() and go to
 * ServiceCreators.service.msgHomePage. Any code other than 200 or 40046 is handled as an error.
 * Depending on the code, the error shows a toast, opens a page or sets a FAILED loading state. The
 * optional error callback is then posted to the UI thread and the scope is cancelled. Thrown
 * exceptions are logged, shown as a failure state and a toast, and also cancel the scope.
 */
package com.lorrevel.module_message.viewmodel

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
import java.util.concurrent.atomic.AtomicReference

class MessageViewModelMsgHomePageInvokeSuspendInlinedApiCallDefaultClosure1x1(
    private val isShowLoading: Boolean,
    private val model: BaseViewModel<*>,
    private val error: BaseViewModel.ErrorCallback?,
    private val messageViewModel: MessageViewModel
) : suspend (CoroutineScope) -> HttpResult<String> {

    override suspend fun invoke(scope: CoroutineScope): HttpResult<String> {
        // This default result is returned if the call throws before res is assigned.
        var res = HttpResult<String>()
        try {
            val service = ServiceCreators.service
            val map = messageViewModel.unEncodeData()
            res = service.msgHomePage(map) as HttpResult<String>
            if (isShowLoading) {

                // Success is posted whenever a response arrives, even if its code is then handled
                // as an error below.
                model.loading.postValue(LoadingStatue.SUCCESS)
            }
            if (res.code != 200 && res.code != 40046) {//服务器返回错误
                // Code 10007 gets no toast and only sets the FAILED state further down.
                if (res.code != 10007) {
                    ToastUtils.show(res.msg)
                }
                if (res.code == 10002 || res.code == 10004) {
                    ARouter.getInstance().build("/module_message/login")
                        .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                        .navigation()
                } else if (res.code == 40052) {
                    PageJumpUtil.startActivity("/module_mine/pay_pw")
                } else if (res.code == 10007 || res.code == 40126 || res.code == 44444) {
                    model.loading.postValue(
                        LoadingStatue.FAILED.apply { code = res.code; msg = res.msg }
                    )
                }
                // The callback receives res wrapped in an AtomicReference and runs later on the UI
                // thread, outside this coroutine.
                error?.let {
                    TaskUtil.postOnUiThread(
                        MessageViewModelMsgHomePageInvokeSuspendInlinedApiCallDefaultClosure1x1x1(
                            it,
                            AtomicReference<HttpResult<String>?>(res)
                        )
                    )
                }
                scope.cancel()
            }

        } catch (e: Throwable) {
            LogUtils.debug("ApiCaller====》${e}")
            // res here is still the outer value, so if msgHomePage threw, the FAILED state carries
            // the default HttpResult's code and msg.
            model.loading.postValue(
                LoadingStatue.FAILED.apply { code = res.code; msg = res.msg }
            )
            // This local res shadows the outer one and only feeds the toast; the method still
            // returns the outer res.
            val res = BaseViewModel.ApiException.build(e).toResponse()
            if (res.code != 4080) {
                ToastUtils.show(res.msg)
            }
            scope.cancel()
        }
        return res
    }
}
