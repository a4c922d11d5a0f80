/*
 * Backs the main screen with two lookups. A user found by phone or account has the imNam entry of
 * the response published through liveData. A group's join-verification setting goes straight to
 * the caller's callback.
 */
package com.lorrevel.taoyi.viewmodel

import androidx.lifecycle.viewModelScope
import com.lorrevel.common_base.base.BaseViewModel
import com.lorrevel.common_base.net.ServiceCreators
import com.lorrevel.module_message.viewmodel.GroupOptionViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import org.json.JSONObject

class MainViewModel @Inject constructor() : BaseViewModel<String>() {

    //扫码查找用户，liveData 发出其 IM 账号
    fun findFriend(telOrAccount: String) {
        viewModelScope.launch {
            apiCall { ServiceCreators.service.findFriend(encodeData(JSONObject().put("telOrAccount", telOrAccount))) }
                .data?.let {
                    liveData.value = it["imNam"]
                }
        }
    }

    //群是否开启了进群验证
    fun getGroupVerificationState(gid: String, callback: GroupOptionViewModel.Callback) {
        viewModelScope.launch {
            // The callback runs only when the response has data; otherwise the caller hears
            // nothing.
            apiCall { ServiceCreators.service.getGroupVerificationState(gid) }.data?.let {
                callback.callback(it)
            }
        }
    }
}
