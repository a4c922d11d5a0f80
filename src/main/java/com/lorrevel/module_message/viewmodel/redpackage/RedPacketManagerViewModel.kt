/*
 * View model for a group's list of members who are barred from grabbing red packets. It loads that
 * list into liveData and changes it, reloading the list after each change.
 */
package com.lorrevel.module_message.viewmodel.redpackage

import androidx.lifecycle.viewModelScope
import com.lorrevel.common_base.base.BaseViewModel
import com.lorrevel.common_base.bean.ProhibitUserBean
import com.lorrevel.common_base.net.ServiceCreators
import javax.inject.Inject
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONObject

class RedPacketManagerViewModel @Inject constructor() : BaseViewModel<List<ProhibitUserBean>>() {

    /** 禁抢红包成员列表 */
    fun getProhibitList(gid: String) {
        viewModelScope.launch {
            val result = apiCall {
                ServiceCreators.service.getProhibitList(encodeData(JSONObject().apply {
                    put("gid", gid)
                }))
            }
            // Only the blackList field is published. A null data leaves the current list in place.
            result.data?.let { liveData.value = it.blackList }
        }
    }

    /** type 1 禁止抢红包，2 解除 */
    fun newProhibitRedPackage(gid: String, type: Int, uidList: List<String>) {
        viewModelScope.launch {
            apiCall {
                ServiceCreators.service.newProhibitRedPackage(encodeData(JSONObject().apply {
                    put("gid", gid)
                    put("type", type)
                    put("uidList", JSONArray(uidList))
                }))
            }
            // Reloading after the change keeps the shown list in step with the server instead of
            // editing it locally.
            getProhibitList(gid)
        }
    }
}
