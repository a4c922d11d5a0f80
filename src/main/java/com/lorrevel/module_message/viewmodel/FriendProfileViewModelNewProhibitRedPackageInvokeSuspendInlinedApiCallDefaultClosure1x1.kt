/*
 * A suspend block that sends a group id, a type and a list of user ids to newProhibitRedPackage.
 * It then applies the view model's shared response handling: loading state, toasts, navigation for
 * some codes, an error callback and cancelling the scope passed in. The response sits in an
 * AtomicReference so that the Runnable posted to the UI thread can read it later. The block
 * returns whatever the reference holds at the end.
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
import java.util.TreeMap
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import org.json.JSONArray
import org.json.JSONObject

class FriendProfileViewModelNewProhibitRedPackageInvokeSuspendInlinedApiCallDefaultClosure1x1(
    private val isShowLoading: Boolean,
    private val base: BaseViewModel<*>,
    private val error: BaseViewModel.ErrorCallback?,
    private val gid: String,
    private val type: Int,
    private val uidList: List<String>,
    private val viewModel: FriendProfileViewModel
) : suspend (CoroutineScope) -> HttpResult<TreeMap<String, String>> {
    override suspend fun invoke(scope: CoroutineScope): HttpResult<TreeMap<String, String>> {
        // It starts with an empty HttpResult, so the catch block and the return still have a
        // non-null value when the request throws before the set.
        val res = AtomicReference<HttpResult<TreeMap<String, String>>?>(HttpResult())
        try {
            val params = JSONObject()
            params.put("gid", gid)
            params.put("type", type)
            // The ids become a JSON array, for example ["a","b"] for two users.
            params.put("uidList", JSONArray(uidList))
            res.set(ServiceCreators.service.newProhibitRedPackage(viewModel.encodeData(params)))
            // Loading is marked SUCCESS as soon as a response arrives, before its code is checked,
            // and only when the caller asked for a loading indicator.
            if (isShowLoading) {
                base.loading.postValue(LoadingStatue.SUCCESS)
            }
            // Codes 200 and 40046 both skip all of the handling below. Every other code goes
            // through it.
            if (res.get()!!.code != 200 && res.get()!!.code != 40046) {
                // 10007 is the only failing code that gets no toast here. It is reported through
                // the FAILED state below instead.
                if (res.get()!!.code != 10007) {
                    ToastUtils.show(res.get()!!.msg)
                }
                // 10002 and 10004 open the login route as a fresh task, and 40052 opens the pay_pw
                // page. 10007, 40126 and 44444 post FAILED with the response's code and msg. Any
                // other code gets only the toast and the error callback.
                if (res.get()!!.code == 10002 || res.get()!!.code == 10004) {
                    ARouter.getInstance().build("/module_message/login")
                        .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                        .navigation()
                } else if (res.get()!!.code == 40052) {
                    PageJumpUtil.startActivity("/module_mine/pay_pw")
                } else if (res.get()!!.code == 10007 || res.get()!!.code == 40126 || res.get()!!.code == 44444) {
                    base.loading.postValue(LoadingStatue.FAILED.apply {
                        code = res.get()!!.code
                        msg = res.get()!!.msg
                    })
                }
                // The Runnable gets the reference itself, so it reads code and msg when it runs on
                // the UI thread.
                if (error != null) {
                    TaskUtil.postOnUiThread(
                        FriendProfileViewModelNewProhibitRedPackageInvokeSuspendInlinedApiCallDefaultClosure1x1x1(error, res)
                    )
                }
                // The scope is cancelled after the failure has been handled, and the failed
                // response is still returned below.
                scope.cancel()
            }
        } catch (e: Throwable) {
            LogUtils.debug("ApiCaller====》$e")
            // Any exception posts FAILED with the code and msg currently in the reference. These
            // are still the empty starting result if the request itself threw.
            base.loading.postValue(LoadingStatue.FAILED.apply {
                code = res.get()!!.code
                msg = res.get()!!.msg
            })
            // ApiException turns the exception into a response, and its message is toasted unless
            // the code is 4080.
            val result = BaseViewModel.ApiException.build(e).toResponse()
            if (result.code != 4080) {
                ToastUtils.show(result.msg)
            }
            scope.cancel()
        }
        return res.get()!!
    }
}
