/*
 * View model for group join requests. It loads either the pending audit info or the audit records
 * into liveData, sends agree or reject decisions, and deletes a record from an adapter. Both
 * loaders run on Dispatchers.IO through blocks that each get their own error callback, and they
 * publish a non-null list when the block returns.
 */
package com.lorrevel.module_message.viewmodel

import androidx.lifecycle.viewModelScope
import com.lorrevel.common_base.base.BaseViewModel
import com.lorrevel.common_base.bean.GroupApplyBean
import com.lorrevel.common_base.bean.LoadingStatue
import com.lorrevel.common_base.net.ServiceCreators
import com.lorrevel.module_message.adapter.GroupApplyAdapter
import java.util.TreeMap
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONObject

class NewFriendViewModel @Inject constructor() : BaseViewModel<List<GroupApplyBean>>() {

    fun selectGroupAuditInfo() {
        viewModelScope.launch {
            loading.value = LoadingStatue.LOADING
            val result = withContext(
                Dispatchers.IO,
                NewFriendViewModelSelectGroupAuditInfoInvokeSuspendInlinedApiCallDefaultClosure1x1(
                    true, this@NewFriendViewModel, NewFriendViewModelSelectGroupAuditInfoClosure1x2(this@NewFriendViewModel),
                    0, this@NewFriendViewModel
                )
            )
            // A null data publishes an empty list, so the screen is cleared rather than left
            // showing old rows.
            liveData.value = result.data ?: ArrayList()
        }
    }

    /**
     * Same flow as selectGroupAuditInfo, but it loads the record list and uses its own error
     * callback.
     */
    fun selectGroupAuditRecord() {
        viewModelScope.launch {
            loading.value = LoadingStatue.LOADING
            val result = withContext(
                Dispatchers.IO,
                NewFriendViewModelSelectGroupAuditRecordInvokeSuspendInlinedApiCallDefaultClosure1x1(
                    true, this@NewFriendViewModel, NewFriendViewModelSelectGroupAuditRecordClosure1x2(this@NewFriendViewModel),
                    this@NewFriendViewModel
                )
            )
            liveData.value = result.data ?: ArrayList()
        }
    }

    /**
     * Each TreeMap in list becomes a JSON object inside groupAuditList. The callback runs after
     * apiCall returns.
     */
    fun agreeOrNotGroupAudit(gid: String, status: String, list: ArrayList<TreeMap<String, Any>>, callback: Callback) {
        viewModelScope.launch {
            apiCall {
                ServiceCreators.service.agreeOrNotGroupAudit(encodeData(JSONObject().apply {
                    put("gid", gid)
                    put("auditStatus", status)
                    put("groupAuditList", JSONArray(list))
                }))
            }
            callback.callback()
        }
    }

    fun deleteGroupAuditRecord(adapter: GroupApplyAdapter, position: Int) {
        // The item is taken before the coroutine starts, so the request and the later removal act
        // on the same object even if positions shift in the meantime.
        val item = adapter.getItem(position)
        viewModelScope.launch {
            apiCall {
                ServiceCreators.service.deleteGroupAuditRecord(encodeData(JSONObject().apply {
                    put("id", item.id)
                }))
            }
            // Removing by item rather than by position keeps the right row if the adapter changed
            // during the request.
            adapter.remove(item)
        }
    }

    /**
     * Called after agreeOrNotGroupAudit's request returns.
     */
    interface Callback {
        fun callback()
    }
}
