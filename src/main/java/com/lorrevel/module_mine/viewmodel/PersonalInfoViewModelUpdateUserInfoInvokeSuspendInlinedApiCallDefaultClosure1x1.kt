/*
 * Sends the personal info form (name, gender, birthday, region and, when filePath is set, the
 * avatar path) to the update-user endpoint and returns the server's HttpResult. Depending on the
 * code, a non-success result leads to a toast, navigation or a FAILED loading status. It also
 * hands the error callback to the UI thread and cancels the calling scope. A thrown error is
 * logged and toasted, and it too cancels the scope.
 */
package com.lorrevel.module_mine.viewmodel

import android.content.Intent
import com.alibaba.android.arouter.launcher.ARouter
import com.lorrevel.common_base.base.BaseViewModel
import com.lorrevel.common_base.bean.HttpResult
import com.lorrevel.common_base.bean.LoadingStatue
import com.lorrevel.common_base.bean.UserInfo
import com.lorrevel.common_base.net.ServiceCreators
import com.lorrevel.common_base.pickers.util.LogUtils
import com.lorrevel.common_base.util.PageJumpUtil
import com.lorrevel.common_base.util.TaskUtil
import com.hjq.toast.ToastUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import org.json.JSONObject
import java.util.concurrent.atomic.AtomicReference

class PersonalInfoViewModelUpdateUserInfoInvokeSuspendInlinedApiCallDefaultClosure1x1(
    private val isShowLoading: Boolean,
    private val model: BaseViewModel<*>,
    private val error: BaseViewModel.ErrorCallback?,
    private val viewModel: PersonalInfoViewModel,
    private val nam: String,
    private val gender: Int,
    private val birthday: String,
    private val region: String
) : suspend (CoroutineScope) -> HttpResult<UserInfo?> {

    override suspend fun invoke(scope: CoroutineScope): HttpResult<UserInfo?> {
        // The result starts as an empty HttpResult in an AtomicReference because the same holder
        // is handed to the runnable posted to the UI thread. If the request throws, this empty
        // result is what the catch block and the return read.
        val res = AtomicReference<HttpResult<UserInfo?>?>(HttpResult())
        try {
            res.set(ServiceCreators.service.updateUserInfo(viewModel.encodeData(JSONObject().apply {
                put("nam", nam)
                put("sex", gender)
                put("birthday", birthday)
                put("region", region)
                if (viewModel.filePath.isNotEmpty()) put("headUrl", viewModel.filePath)
            })))
            // SUCCESS is posted as soon as the call returns, before the code is checked, so a
            // business error still ends the loading state unless a FAILED status follows below.
            if (isShowLoading) {
                model.loading.postValue(LoadingStatue.SUCCESS)
            }
            // Both 200 and 40046 count as success and skip all handling. For example, 10002 toasts
            // the message, opens the login route on a fresh task, calls the error callback and
            // cancels. 10007 shows no toast but posts FAILED with its code and msg.
            if (res.get()!!.code != 200 && res.get()!!.code != 40046) {
                if (res.get()!!.code != 10007) {
                    ToastUtils.show(res.get()!!.msg)
                }
                if (res.get()!!.code == 10002 || res.get()!!.code == 10004) {
                    ARouter.getInstance().build("/module_message/login")
                        .withFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
                        .navigation()
                } else if (res.get()!!.code == 40052) {
                    PageJumpUtil.startActivity("/module_mine/pay_pw")
                } else if (res.get()!!.code == 10007 || res.get()!!.code == 40126 || res.get()!!.code == 44444) {
                    model.loading.postValue(LoadingStatue.FAILED.apply {
                        code = res.get()!!.code
                        msg = res.get()!!.msg
                    })
                }
                if (error != null) {
                    TaskUtil.postOnUiThread(PersonalInfoViewModelUpdateUserInfoInvokeSuspendInlinedApiCallDefaultClosure1x1x1(error, res))
                }
                // The caller's coroutine is cancelled at its next suspension point; the result is
                // still returned.
                scope.cancel()
            }
        } catch (e: Throwable) {
            LogUtils.debug("ApiCaller====》$e")
            // When the request itself threw, res still holds the empty starting result, so FAILED
            // carries that result's code and msg. The exception's own message goes to the toast,
            // except for code 4080.
            model.loading.postValue(LoadingStatue.FAILED.apply {
                code = res.get()!!.code
                msg = res.get()!!.msg
            })
            val err = BaseViewModel.ApiException.build(e).toResponse()
            if (err.code != 4080) {
                ToastUtils.show(err.msg)
            }
            scope.cancel()
        }
        return res.get()!!
    }
}
