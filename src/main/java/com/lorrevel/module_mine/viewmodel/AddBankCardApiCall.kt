/*
 * Sends the bind-card request for AddBankCardViewModel and turns the response code into UI side
 * effects. The form fields go into a JSONObject, which viewModel.encodeData encodes for
 * bindingCard. Any code other than 200 or 40046 can show a toast, open a page, post a FAILED
 * loading state and call the error callback, and then the receiving scope is cancelled. A thrown
 * error is logged, posted as FAILED, shown as a toast and also cancels the scope. The HttpResult
 * is returned in every case, so callers learn of failure through cancellation rather than through
 * the return value.
 */
package com.lorrevel.module_mine.viewmodel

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
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import org.json.JSONObject

suspend fun CoroutineScope.addBankCardApiCall(isShowLoading: Boolean, model: BaseViewModel<*>, error: BaseViewModel.ErrorCallback?, viewModel: AddBankCardViewModel, bankCard: String, phone: String, code: String): HttpResult<TreeMap<String, String>> {
    var ref = HttpResult<TreeMap<String, String>>()
    try {
        ref = ServiceCreators.getService().bindingCard(viewModel.encodeData(JSONObject().apply {
            put("bankCard", bankCard)
            put("bankName", "")
            put("phone", phone)
            put("smsCode", code)
        })) as HttpResult<TreeMap<String, String>>
        // This runs on a background dispatcher, so the state is set with postValue, and SUCCESS is
        // posted before the code is checked.
        if (isShowLoading) model.loading.postValue(
            LoadingStatue.SUCCESS
        )
        // Example: 10002 shows msg and opens login, 10007 shows no toast but posts FAILED with its
        // code and msg, and 40052 shows msg and opens the pay_pw page.
        if (ref.code != 200 && ref.code != 40046) {
            if (ref.code != 10007) ToastUtils.show(ref.msg)
            if (ref.code != 10002 && ref.code != 10004) {
                if (ref.code == 40052) {
                    PageJumpUtil.startActivity("/module_mine/pay_pw")
                } else if (ref.code == 10007 || ref.code == 40126 || ref.code == 44444) {
                    LoadingStatue.FAILED.apply {
                        this.code = ref.code
                        msg = ref.msg
                        model.loading.postValue(this)
                    }
                }
            } else {
                // open the login page in a new, cleared task
                ARouter.getInstance().build("/module_message/login").withFlags(268468224).navigation()
            }
            if (error != null) {
                TaskUtil.postOnUiThread { error.callback(ref.code, ref.msg) }
            }
            // Cancelling makes the caller's enclosing withContext end in cancellation, so the
            // caller's code after it does not run.
            cancel()
        }
    } catch (throwable: Throwable) {
        LogUtils.debug("ApiCaller====》$throwable")
        LoadingStatue.FAILED.apply {
            this.code = ref.code
            msg = ref.msg
            model.loading.postValue(this)
        }
        val response = BaseViewModel.ApiException.build(throwable).toResponse()
        if (response.code != 4080) ToastUtils.show(response.msg)
        cancel()
    }
    return ref
}
