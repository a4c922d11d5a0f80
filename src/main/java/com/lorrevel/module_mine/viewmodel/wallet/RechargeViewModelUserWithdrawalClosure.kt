/*
 * Runs once the password dialog finishes. It posts the card id, amount and entered password to the
 * withdrawal endpoint in the view model's scope, then shows a success toast and sets the loading
 * status to CLOSE.
 */
package com.lorrevel.module_mine.viewmodel.wallet

import androidx.lifecycle.viewModelScope
import com.lorrevel.common_base.bean.LoadingStatue
import com.lorrevel.common_base.dialog.PwdDialog
import com.lorrevel.common_base.net.ServiceCreators
import com.hjq.toast.ToastUtils
import kotlinx.coroutines.launch
import org.json.JSONObject

class RechargeViewModelUserWithdrawalClosure internal constructor(
    private val value: String,
    private val viewModel: RechargeViewModel,
    private val cardId: String,
) : PwdDialog.OnFinishListener {
    override fun onFinish(pwd: String) {
        viewModel.viewModelScope.launch {
            viewModel.apiCall {
                ServiceCreators.service.userWithdrawal(viewModel.encodeData(JSONObject().apply {
                    put("cardId", cardId)
                    put("money", value)
                    put("payPass", pwd)
                }))
            }
            ToastUtils.show("提现成功")
            viewModel.loading.value = LoadingStatue.CLOSE
        }
    }
}
