/*
 * View model for a group's join audits. It loads the audit list for a group into liveData, loads
 * one entry and hands it to a Callback, and sends an agree or reject decision for a list of
 * entries. Both loaders set LOADING, run their request on Dispatchers.IO through a block that
 * handles errors and loading, and use result.data back on the main thread.
 */
package com.lorrevel.module_message.viewmodel

import android.app.Activity
import androidx.lifecycle.viewModelScope
import com.hjq.toast.ToastUtils
import com.lorrevel.common_base.base.BaseViewModel
import com.lorrevel.common_base.bean.GroupApplyBean
import com.lorrevel.common_base.bean.LoadingStatue
import com.lorrevel.common_base.net.ServiceCreators
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONObject

class GroupApplyManagerViewModel @Inject constructor() : BaseViewModel<List<GroupApplyBean>>() {

    /**
     * A null data leaves the previously published list on screen.
     */
    fun selectGroupAuditInfo(gid: String) {
        viewModelScope.launch {
            loading.value = LoadingStatue.LOADING
            // withContext runs the block on IO and resumes here on the viewModelScope dispatcher,
            // so liveData.value can be set directly.
            val result = withContext(
                Dispatchers.IO,
                GroupApplyManagerViewModelSelectGroupAuditInfoInvokeSuspendInlinedApiCallDefaultClosure1x1(
                    true, this@GroupApplyManagerViewModel, null, gid, this@GroupApplyManagerViewModel
                )
            )
            result.data?.let {
                liveData.value = it
            }
        }
    }

    /**
     * Same pattern for a single entry fetched by id. The callback is skipped when data is null.
     */
    fun getGroupAuditInfo(id: String, callback: Callback) {
        viewModelScope.launch {
            loading.value = LoadingStatue.LOADING
            val result = withContext(
                Dispatchers.IO,
                GroupApplyManagerViewModelGetGroupAuditInfoInvokeSuspendInlinedApiCallDefaultClosure1x1(
                    true, this@GroupApplyManagerViewModel, null, id, this@GroupApplyManagerViewModel
                )
            )
            result.data?.let {
                callback.callback(it)
            }
        }
    }

    /**
     * status is sent as auditStatus, and list becomes the groupAuditList JSON array. After apiCall
     * returns, a toast shows and the activity finishes with RESULT_OK so its caller can refresh.
     */
    fun agreeOrNotGroupAudit(activity: Activity, gid: String, status: String, list: ArrayList<Any>) {
        viewModelScope.launch {
            apiCall {
                ServiceCreators.service.agreeOrNotGroupAudit(encodeData(JSONObject().apply {
                    put("gid", gid)
                    put("auditStatus", status)
                    put("groupAuditList", JSONArray(list))
                }))
            }
            ToastUtils.show("操作成功!")
            activity.setResult(Activity.RESULT_OK)
            activity.finish()
        }
    }

    /**
     * Receives the entry loaded by getGroupAuditInfo.
     */
    interface Callback {
        fun callback(info: GroupApplyBean)
    }
}
