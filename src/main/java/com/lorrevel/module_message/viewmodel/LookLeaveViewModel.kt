/*
 * Loads one page of a group's retreat records and publishes them on liveData as a list of string
 * maps holding three fields each. Each call launches a coroutine in viewModelScope and requests
 * through apiCall with loading shown.
 */
package com.lorrevel.module_message.viewmodel

import androidx.lifecycle.viewModelScope
import com.lorrevel.common_base.base.BaseViewModel
import com.lorrevel.common_base.net.ServiceCreators
import kotlinx.coroutines.launch
import org.json.JSONObject
import java.util.TreeMap
import javax.inject.Inject

class LookLeaveViewModel @Inject constructor(
): BaseViewModel<List<TreeMap<String,String>>>() {

    fun selectRetreatGroup(gid: String,page:Int) {

        viewModelScope.launch {
            // The body holds gid, the requested page and a fixed page size of 20, encoded before
            // sending.
            val ref = apiCall(true) {
                ServiceCreators.getService().selectRetreatGroup(                        encodeData(
                    JSONObject().apply {
                        put("gid", gid)
                        put("page", page)
                        put("pageSize", 20)

                    }
                ))
            }
            // A null data field posts nothing, so observers keep the previous list.
            ref.data?.let { data ->

                mutableListOf<TreeMap<String,String>>().apply {
                    // Every record must hold userName, userHeadUrl and createTime, or the !! below
                    // throws.
                    val records = data["records"] as List<Map<String, String>>
                    for (item in records) {
                        // A TreeMap keeps the keys in sorted order: createTime, userHeadUrl,
                        // userName.
                        add(TreeMap<String, String>().apply {
                            put("userName", item["userName"]!!)
                            put("userHeadUrl", item["userHeadUrl"]!!)
                            put("createTime", item["createTime"]!!)
                        }
                        )
                    }
                }.apply {
                    liveData.value = this
                }


            }
        }
    }

}
