/*
 * Backs the add-bank-card screen: it loads the user's identity into two TextViews, sends an SMS
 * code, binds a card and fetches the supported banks. Each action sets loading to LOADING, runs
 * its request on Dispatchers.IO and handles the result back in viewModelScope. Results reach the
 * view through liveData, which carries both the bank list and an empty list that signals the SMS
 * was sent. A successful bind is broadcast on LiveDataBus.
 */
package com.lorrevel.module_mine.viewmodel

import android.widget.TextView
import androidx.lifecycle.viewModelScope
import com.lorrevel.common_base.base.BaseViewModel
import com.lorrevel.common_base.bean.LoadingStatue
import com.lorrevel.common_base.bus.LiveDataBus
import com.lorrevel.common_base.util.StringUtil
import com.lorrevel.common_base.util.TaskUtil
import com.hjq.toast.ToastUtils
import java.util.TreeMap
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AddBankCardViewModel @Inject constructor() : BaseViewModel<List<TreeMap<String, String>>>() {
    /**
     * Writes the idNu entry into tvCard and realName into tvName. Nothing is written when the
     * response data is null.
     */
    fun getAuthInfo(tvCard: TextView, tvName: TextView) {
        viewModelScope.launch {
            loading.value = LoadingStatue.LOADING
            val result = withContext(Dispatchers.IO, AddBankCardViewModelGetAuthInfoInvokeSuspendInlinedApiCallDefaultClosure1x1(true, this@AddBankCardViewModel, null, this@AddBankCardViewModel))
            val data = result.data
            if (data != null) {
                TaskUtil.postOnUiThread {
                    tvCard.text = data["idNu"]
                    tvName.text = data["realName"]
                }
            }
        }
    }


    fun sendSms(phone: String) {
        if (!StringUtil.isMobile(phone)) {
            ToastUtils.show("请输入正确的手机号")
            return
        }
        viewModelScope.launch {
            loading.value = LoadingStatue.LOADING
            val result = withContext(Dispatchers.IO, AddBankCardViewModelSendSmsInvokeSuspendInlinedApiCallDefaultClosure1x1(true, this@AddBankCardViewModel, null, this@AddBankCardViewModel, phone))
            // An empty list on liveData means the code was sent, and null data leaves liveData
            // unchanged.
            if (result.data != null) {
                this@AddBankCardViewModel.liveData.setValue(ArrayList())
            }
        }
    }

    /**
     * Checks run in order: card number, phone, code, then the agreement flag. The first failure
     * shows its toast, and no request is sent.
     */
    fun addBankCard(bankCard: String, phone: String, code: String, isCheck: Boolean) {
        if (!StringUtil.checkBankCard(bankCard)) {
            ToastUtils.show("请输入正确的银行卡卡号")
            return
        }
        if (!StringUtil.isMobile(phone)) {
            ToastUtils.show("请输入正确的手机号")
            return
        }
        if (StringUtil.isEmpty(code)) {
            ToastUtils.show("请输入验证码")
            return
        }
        if (!isCheck) {
            ToastUtils.show("请先同意相关协议")
            return
        }
        viewModelScope.launch {
            loading.value = LoadingStatue.LOADING
            // addBankCardApiCall cancels this scope on a failing code or an exception, so the
            // lines below run only after a 200 or 40046 response.
            withContext(Dispatchers.IO) { addBankCardApiCall(true, this@AddBankCardViewModel, null, this@AddBankCardViewModel, bankCard, phone, code) }
            ToastUtils.show("绑卡成功")
            // Observers of refresh_bank_card get an empty string as the signal to reload their
            // cards.
            LiveDataBus.get().with("refresh_bank_card").setValue("")
            // Failure paths never reach here and keep whatever state addBankCardApiCall posted.
            loading.value = LoadingStatue.CLOSE
        }
    }


    fun supportBankCard() {
        viewModelScope.launch {
            loading.value = LoadingStatue.LOADING
            val result = withContext(Dispatchers.IO, AddBankCardViewModelSupportBankCardInvokeSuspendInlinedApiCallDefaultClosure1x1(true, this@AddBankCardViewModel, null, this@AddBankCardViewModel))
            val data = result.data
            if (data != null) {
                // The bank list replaces liveData's value, the same LiveData that sendSms uses for
                // its empty-list signal.
                this@AddBankCardViewModel.liveData.setValue(data)
            }
        }
    }

}
