/*
 * Deletes one bank card through RechargeViewModel and then reloads the card list. invoke sets the
 * loading state, sends the delete request on the IO dispatcher and maps any non-success code to
 * one or more of these: a toast, a login redirect, the payment-password page or a FAILED loading
 * state. Only after the IO block returns does it call bankCardList() on the caller's context.
 */
package com.lorrevel.module_mine.viewmodel.wallet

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
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.withContext
import org.json.JSONObject

internal class RechargeViewModelDeleteBankCardConfirmClosure1x1(
    private val viewModel: RechargeViewModel,
    private val cardId: String,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The value is set directly before the IO switch; inside the IO block, loading is changed
        // only through postValue, which may be called off the main thread.
        viewModel.loading.value = LoadingStatue.LOADING
        var result = withContext(Dispatchers.IO) {
            // No error callback is passed for this call
            val error: BaseViewModel.ErrorCallback? = null
            var result = HttpResult<UserInfo>()
            try {
                val map = LinkedHashMap<String, Any>()
                // The request takes a list of ids, so a single card goes out as cardIdList =
                // [cardId], encoded by encodeData.
                map["cardIdList"] = arrayListOf(cardId)
                result = ServiceCreators.getService().deleteCard(viewModel.encodeData(JSONObject(map))) as HttpResult<UserInfo>
                viewModel.loading.postValue(LoadingStatue.SUCCESS)
                // Both 200 and 40046 count as success; any other code takes this path. Code 10007
                // skips the toast but still posts FAILED below.
                if (result.code != 200 && result.code != 40046) {
                    if (result.code != 10007) ToastUtils.show(result.msg)

                    if (result.code == 10002 || result.code == 10004) {
                        ARouter.getInstance().build("/module_message/login")
                            .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                            .navigation()
                    } else if (result.code == 40052) {
                        PageJumpUtil.startActivity("/module_mine/pay_pw")
                    } else if (result.code == 10007 || result.code == 40126 || result.code == 44444) {
                        viewModel.loading.postValue(
                            LoadingStatue.FAILED.apply {
                                code = result.code
                                msg = result.msg
                            }
                        )
                    }
                    error?.let {
                        TaskUtil.postOnUiThread(Runnable {
                            it.callback(result.code, result.msg)
                        })
                    }
                    // This cancels the withContext block's own scope, so the block ends with a
                    // CancellationException instead of returning result, and bankCardList() is not
                    // reached.
                    cancel()
                }
            } catch (e: Throwable) {
                LogUtils.debug("ApiCaller====》$e")
                // FAILED carries whatever code and msg result holds at this point, which is the
                // default HttpResult if deleteCard itself threw.
                viewModel.loading.postValue(
                    LoadingStatue.FAILED.apply {
                        code = result.code
                        msg = result.msg
                    }
                )
                val apiException = BaseViewModel.ApiException.build(e).toResponse()
                if (apiException.code != 4080 ) ToastUtils.show(apiException.msg)
                cancel()
            }
            result
        }
        viewModel.bankCardList()
    }
}
