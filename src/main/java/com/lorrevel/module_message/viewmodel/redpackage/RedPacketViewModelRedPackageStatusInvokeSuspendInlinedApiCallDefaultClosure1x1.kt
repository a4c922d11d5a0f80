/*
 * Sends the red packet id to the status endpoint and returns its HttpResult, with side effects on
 * the UI for any code other than 200 or 40046. For those codes it may show a toast, open the login
 * or pay-password route, post a FAILED loading state, pass the error to the callback on the UI
 * thread, and cancel the caller's scope. An AtomicReference holds the result, so the catch block
 * and the posted callback read the same value. Any exception is logged, posted as FAILED,
 * converted through ApiException, shown as a toast unless its code is 4080, and ends in cancelling
 * the scope.
 */
package com.lorrevel.module_message.viewmodel.redpackage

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
import java.util.concurrent.atomic.AtomicReference

// Queries the state of a red packet and handles the common api error codes
class RedPacketViewModelRedPackageStatusInvokeSuspendInlinedApiCallDefaultClosure1x1(
    private val isShowLoading: Boolean,
    private val baseModel: BaseViewModel<*>,
    private val errorCallback: BaseViewModel.ErrorCallback?,
    private val viewModel: RedPacketViewModel,
    private val rid: String,
) : suspend (CoroutineScope) -> HttpResult<Int> {

    override suspend fun invoke(scope: CoroutineScope): HttpResult<Int> {
        // Starts as an empty HttpResult, so if the request throws before a response is stored, the
        // catch block takes its code and msg from this default.
        val res = AtomicReference<HttpResult<Int>?>(HttpResult())
        return try {
            val params = JSONObject().apply {
                put("rid", rid)
            }
            // The rid goes into a JSON object that the view model encodes before the request.
            val encryptParams = viewModel.encodeData(params)
            val result = ServiceCreators.getService().redPackageStatus(encryptParams) as HttpResult<Int>
            res.set(result)
            // SUCCESS is posted for every response that arrives, including error codes.
            if (isShowLoading) {
                baseModel.loading.postValue(LoadingStatue.SUCCESS)
            }
            // Both 200 and 40046 return the result with no side effects.
            if (result.code == 200 || result.code == 40046) {

            } else {
                // Code 10007 gets no toast but still posts FAILED below.
                if (result.code != 10007) {
                    ToastUtils.show(result.msg)
                }
                if (result.code == 10002 || result.code == 10004) {
                    ARouter.getInstance().build("/module_message/login").withFlags(
                        Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                    ).navigation()
                } else if (result.code == 40052) {
                    PageJumpUtil.startActivity(
                        "/module_mine/pay_pw"
                    )
                } else if (result.code == 10007 || result.code == 40126 || result.code == 44444) {
                    // The response's code and msg are set on the FAILED value before it is posted.
                    baseModel.loading.postValue(LoadingStatue.FAILED.apply {
                        this.code = result.code
                        this.msg = result.msg
                    })
                }
                errorCallback?.let {
                    // The callback reads the result out of res on the UI thread, possibly after
                    // this method has returned.
                    TaskUtil.postOnUiThread(
                        RedPacketViewModelRedPackageStatusInvokeSuspendInlinedApiCallDefaultClosure1x1x1(it, res)
                    )
                }
                // The scope is cancelled, yet the result is still returned on the next step.
                scope.cancel()
            }
            res.get()!!
        } catch (throwable: Throwable) {
            LogUtils.debug("ApiCaller====》$throwable")
            baseModel.loading.postValue(LoadingStatue.FAILED.apply {
                this.code = res.get()!!.code
                this.msg = res.get()!!.msg
            })
            val error = BaseViewModel.ApiException.build(throwable)
            val apiErrorBean = error.toResponse()
            // Every converted error except code 4080 shows its message as a toast.
            if (apiErrorBean.code != 4080) {
                ToastUtils.show(apiErrorBean.msg)
            }
            scope.cancel()
            res.get()!!
        }
    }
}
