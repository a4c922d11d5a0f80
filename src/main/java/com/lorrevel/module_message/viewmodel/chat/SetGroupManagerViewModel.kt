/*
 * View model that sends a manager change for a list of a group's members, then publishes the type
 * it sent.
 */
package com.lorrevel.module_message.viewmodel.chat

import androidx.lifecycle.viewModelScope
import com.lorrevel.common_base.base.BaseViewModel
import com.lorrevel.common_base.net.ServiceCreators
import javax.inject.Inject
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONObject

class SetGroupManagerViewModel @Inject constructor() : BaseViewModel<String>() {

    // type "1" sets the members as managers, "2" cancels them
    fun groupLeaderSetMember(gid: String, type: String, uids: List<String>) {
        viewModelScope.launch {
            apiCall {
                ServiceCreators.service.groupLeaderSetMember(encodeData(JSONObject().apply {
                    put("gid", gid)
                    put("type", type)
                    put("uidList", JSONArray(uids))
                }))
            }
            // Publishing type rather than the response data lets observers tell which of the two
            // actions has just finished.
            liveData.value = type
        }
    }
}
