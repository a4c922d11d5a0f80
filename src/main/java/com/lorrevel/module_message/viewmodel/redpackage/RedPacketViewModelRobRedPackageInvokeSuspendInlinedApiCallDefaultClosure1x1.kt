/*
 * Sends a red packet id with device type "1" to the grab endpoint and returns the HttpResult
 * holding a sorted string map. Any code other than 200 or 40046 can show a toast, open the login
 * or pay-password route, post a FAILED loading state, post the error to the callback on the UI
 * thread, and cancel the caller's scope. The var res starts as an empty result and is replaced by
 * the response, so the catch block and callback use whichever is current. Exceptions are logged,
 * posted as FAILED, converted through ApiException, shown as a toast unless the code is 4080, and
 * end in scope cancellation.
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
import java.util.TreeMap

// Grabs a red packet and handles the common api error codes
class RedPacketViewModelRobRedPackageInvokeSuspendInlinedApiCallDefaultClosure1x1(
    private val isShowLoading: Boolean,
    private val baseModel: BaseViewModel<*>,
    private val errorCallback: BaseViewModel.ErrorCallback?,
    private val viewModel: RedPacketViewModel,
    private val rid: String,
) : suspend (CoroutineScope) -> HttpResult<TreeMap<String, String>> {

    override suspend fun invoke(scope: CoroutineScope): HttpResult<TreeMap<String, String>> {
        var res = HttpResult<TreeMap<String, String>>()
        return try {
            val params = JSONObject().apply {
                 put("rid", rid)
                 // deviceType is sent as the string "1" next to rid, and both are encoded
                 // together.
                 put("deviceType","1")
            }
            val encryptParams = viewModel.encodeData(params)
            res=ServiceCreators.getService().robRedPackage(encryptParams) as HttpResult<TreeMap<String, String>>
            // When loading is shown, SUCCESS is posted for any response, error codes included.
            if (isShowLoading) {
                baseModel.loading.postValue(LoadingStatue.SUCCESS)
            }
            // Codes 200 and 40046 return the result untouched.
            if (res.code == 200 || res.code == 40046) {

            } else {
                // Code 10007 skips the toast but is still posted as FAILED further down.
                if (res.code != 10007) {
                    ToastUtils.show(res.msg)
                }
                if (res.code == 10002 || res.code == 10004) {
                    ARouter.getInstance().build("/module_message/login").withFlags(
                        Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                    ).navigation()
                } else if (res.code == 40052) {
                    PageJumpUtil.startActivity(
                        "/module_mine/pay_pw"
                    )
                } else if (res.code == 10007 || res.code == 40126 || res.code == 44444) {
                    // The FAILED value gets the response's code and msg before it is posted.
                    baseModel.loading.postValue(LoadingStatue.FAILED.apply {
                        this.code = res.code
                        this.msg = res.msg
                    })
                }
                errorCallback?.let {
                    TaskUtil.postOnUiThread {
                        // The lambda reads res when it runs on the UI thread, and by then res
                        // holds the response.
                        it.callback(res.code, res.msg)
                    }
                }
                // The caller's scope is cancelled, and res is still returned after it.
                scope.cancel()
            }
            res
        }catch (throwable: Throwable) {
            LogUtils.debug("ApiCaller====》$throwable")
            // If the request itself threw, res is still the empty default, so FAILED gets the
            // default code and msg.
            baseModel.loading.postValue(LoadingStatue.FAILED.apply {
                this.code = res.code
                this.msg = res.msg
            })
            val error = BaseViewModel.ApiException.build(throwable)
            val apiErrorBean = error.toResponse()
            // Only code 4080 is kept from showing a toast.
            if (apiErrorBean.code != 4080){
                ToastUtils.show(apiErrorBean.msg)
            }
            scope.cancel()
            res
        }
    }
}
