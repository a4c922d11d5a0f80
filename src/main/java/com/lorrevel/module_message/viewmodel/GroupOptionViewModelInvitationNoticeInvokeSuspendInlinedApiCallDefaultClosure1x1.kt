/*
 * Suspend lambda that posts a group invitation notice and turns the response code into UI
 * reactions. invoke builds the request map from gid and imNames, encodes it through
 * viewModel.encodeData, and awaits the service call. Codes 200 and 40046 pass through untouched.
 * Any other code may show a toast, navigate, post a failed loading state or call the error
 * callback, and then cancels the calling scope. Thrown errors post a failed state, show a toast
 * unless the mapped code is 4080, and also cancel the scope.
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
import org.json.JSONObject

/**
 * Sends the group invitation notice request and handles the common error codes of the response.
 */
class GroupOptionViewModelInvitationNoticeInvokeSuspendInlinedApiCallDefaultClosure1x1(
    private val isShowLoading: Boolean,
    private val baseModel: BaseViewModel<*>,
    private val error: BaseViewModel.ErrorCallback?,
    private val gid: String,
    private val imNames: List<*>,
    private val viewModel: GroupOptionViewModel
) : suspend (CoroutineScope) -> HttpResult<Any> {

    override suspend fun invoke(scope: CoroutineScope): HttpResult<Any> {
        // Starts as an empty result so the catch block and the return have a value even when the
        // call throws before assignment.
        var res : HttpResult<Any> = HttpResult()
        try {
            val params = buildMap<String, Any?> {
                this["gid"] = gid
                this["uid"] = imNames
                // imNames is put whole under uid, so the list becomes one JSON array, and
                // invitationType is always the string 1.
                this["invitationType"] = "1"
            }
            res = ServiceCreators.service.invitationNotice(viewModel.encodeData(JSONObject(params))) as HttpResult<Any>

            // Loading is marked successful before the code is checked, so a failing branch below
            // may post FAILED afterwards.
            if (isShowLoading) {
                baseModel.loading.postValue(LoadingStatue.SUCCESS)
            }
            if (res.code != 200 && res.code != 40046) {
                // 10007 gets no toast here and is reported through the failed loading state below
                // instead.
                if (res.code != 10007) {
                    ToastUtils.show(res.msg)
                }
                when (res.code) {
                    10002, 10004 -> {
                        ARouter.getInstance().build("/module_message/login")
                            .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                            .navigation()
                    }

                    40052 -> {
                        //跳转设置支付密码
                        PageJumpUtil.startActivity("/module_mine/pay_pw")
                    }

                    10007, 40126, 44444 -> {
                        baseModel.loading.postValue(
                            LoadingStatue.FAILED.apply {
                                this.code = res.code
                                this.msg = res.msg
                            }
                        )
                    }
                }

                error?.let {
                    TaskUtil.postOnUiThread {
                        it.callback(res.code, res.msg)
                    }
                }

                // Cancelling stops the caller's scope after a failed code, yet res is still
                // returned to this invoke's caller.
                scope.cancel()
            }
        } catch (throwable: Throwable) {
            LogUtils.debug("ApiCaller====》${throwable}")
            baseModel.loading.postValue(
                LoadingStatue.FAILED.apply {
                    this.code = res.code
                    this.msg = res.msg
                }
            )
            val response = BaseViewModel.ApiException.build(throwable).toResponse()
            if (response.code != 4080) {
                ToastUtils.show(response.msg)
            }

            scope.cancel()
        }

        return res
    }
}
