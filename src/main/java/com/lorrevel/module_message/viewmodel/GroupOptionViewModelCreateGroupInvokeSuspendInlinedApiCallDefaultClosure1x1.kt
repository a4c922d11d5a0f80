/*
 * Sends a create-group request built from the view model's encoded data and returns the server's
 * HttpResult. Codes 200 and 40046 end the call quietly. Any other code may show a toast, open the
 * login or pay-password page, or post a FAILED loading status, depending on the code. It then
 * hands the result to the error callback on the UI thread and cancels the scope. A thrown error is
 * logged, posts FAILED, usually shows a toast, and also cancels the scope.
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
import java.util.TreeMap
import java.util.concurrent.atomic.AtomicReference

class GroupOptionViewModelCreateGroupInvokeSuspendInlinedApiCallDefaultClosure1x1(
    isShowLoading: Boolean,
    model: BaseViewModel<*>,
    error: BaseViewModel.ErrorCallback?,
    viewModel: GroupOptionViewModel
) : suspend (CoroutineScope) -> HttpResult<TreeMap<String, String>> {
    private val isShowLoading: Boolean
    private val model: BaseViewModel<*>
    private val error: BaseViewModel.ErrorCallback?
    private val viewModel: GroupOptionViewModel

    init {
        this.isShowLoading = isShowLoading
        this.model = model
        this.error = error
        this.viewModel = viewModel
    }

    override suspend fun invoke(scope: CoroutineScope): HttpResult<TreeMap<String, String>> {
        // Starts as an empty result so the catch block still has a code and message to read if the
        // request throws before assignment.
        var result = HttpResult<TreeMap<String, String>>()
        try {
            result = ServiceCreators.service.createGroup(viewModel.encodeData()) as HttpResult<TreeMap<String, String>>
            if (isShowLoading) {
                model.loading.postValue(LoadingStatue.SUCCESS)
            }
            if (result.code == 200 || result.code == 40046) {
                //请求成功
            } else {
                // Code 10007 skips the toast but still posts FAILED in the branch below.
                if (result.code != 10007) {
                    //弹框
                    ToastUtils.show(result.msg)
                }
                if (result.code == 10002 || result.code == 10004) {
                    ARouter.getInstance().build("/module_message/login")
                        .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK).navigation()
                } else if (result.code == 40052) {
                    PageJumpUtil.startActivity("/module_mine/pay_pw")
                } else if (result.code == 10007
                    || result.code == 40126
                    || result.code == 44444
                ) {
                    // The server's code and message are set on FAILED before posting, so the
                    // loading observer can read them.
                    model.loading.postValue(
                        LoadingStatue.FAILED.apply {
                            code = result.code
                            msg = result.msg
                        }
                    )
                }

                if (error != null) {
                    // The result is wrapped in an AtomicReference for the closure that calls the
                    // error callback on the UI thread.
                    TaskUtil.postOnUiThread(
                        GroupOptionViewModelCreateGroupInvokeSuspendInlinedApiCallDefaultClosure1x1x1(
                            error,
                            AtomicReference(result)
                        )
                    )
                }
                //结束后续
                scope.cancel()
            }
        } catch (throwable: Throwable) {
            LogUtils.debug("ApiCaller====》$throwable")
            model.loading.postValue(
                LoadingStatue.FAILED.apply {
                    // If createGroup threw, result is still the initial empty one, so these are
                    // its default code and message, not the exception's.
                    code = result.code
                    msg = result.msg
                }
            )
            val exception = BaseViewModel.ApiException.build(throwable)
            val errorResponse = exception.toResponse()
            // Errors mapped to code 4080 show no toast.
            if (errorResponse.code != 4080) {
                //弹框
                ToastUtils.show(errorResponse.msg)
            }
            scope.cancel()
        }
        // Cancelling the scope does not throw here, so the result is still returned on every path.
        return result
    }
}
