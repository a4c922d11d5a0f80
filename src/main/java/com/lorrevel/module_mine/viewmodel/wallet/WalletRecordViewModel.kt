/*
 * Asks the server whether a payment password is set and publishes the answer in liveData as a
 * one-entry map under the key hasPayPass. Nothing is published when data is null.
 */
package com.lorrevel.module_mine.viewmodel.wallet

import androidx.lifecycle.viewModelScope
import com.lorrevel.common_base.base.BaseViewModel
import com.lorrevel.common_base.net.ServiceCreators
import javax.inject.Inject
import kotlinx.coroutines.launch

class WalletRecordViewModel @Inject constructor() : BaseViewModel<Map<String, String>>() {

    /**
     * 是否已设置支付密码
     */
    fun hasPayPass() {
        viewModelScope.launch {
            val result = apiCall { ServiceCreators.service.hasPayPass() }
            result.data?.let {
                liveData.value = mapOf("hasPayPass" to it)
            }
        }
    }
}
