/*
 * Exposes the group-member actions behind a profile screen: querying an invitation record, reading
 * and muting a member, toggling red-packet prohibition, adding members and applying to join a
 * group. Each request runs on Dispatchers.IO through a closure object inside viewModelScope, and
 * the coroutine resumes on the scope's main dispatcher once withContext returns. The methods share
 * BaseViewModel's loading flag and liveData. Some methods report results through liveData, while
 * others write straight to the LineControllerView they were given.
 */
package com.lorrevel.module_message.viewmodel

import androidx.lifecycle.viewModelScope
import com.lorrevel.common_base.base.BaseViewModel
import com.lorrevel.common_base.bean.HttpResult
import com.lorrevel.common_base.bean.LoadingStatue
import com.lorrevel.common_base.util.TaskUtil
import com.hjq.toast.ToastUtils
import com.tencent.qcloud.tuicore.component.LineControllerView
import com.tencent.qcloud.tuikit.tuigroup.model.GroupInfoProvider
import java.util.TreeMap
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The TreeMap<String, String> type argument matches the map that queryInvitationRecord builds and
 * posts to liveData.
 */
class FriendProfileViewModel @Inject constructor() : BaseViewModel<TreeMap<String, String>>() {
    fun queryInvitationRecord(gid: String, queryType: String, queryUserId: String) {
        viewModelScope.launch {
            loading.value = LoadingStatue.LOADING
            // The coroutine suspends here until the IO work returns, and the result is then cast
            // without a type check to HttpResult<TreeMap<String, Any>>.
            val result = withContext(
                    Dispatchers.IO,
                    FriendProfileViewModelQueryInvitationRecordInvokeSuspendInlinedApiCallDefaultClosure1x1(
                            true,
                            this@FriendProfileViewModel,
                            null,
                            this@FriendProfileViewModel,
                            gid,
                            queryType,
                            queryUserId
                    )
            ) as HttpResult<TreeMap<String, Any>>
            var data = result.data
            if (data != null) {
                // liveData is left unchanged when there is no data or no "invitation" entry.
                if (data["invitation"] != null) {
                    val dataOri = data["invitation"] as Map<String, String>
                    val invitationMap = TreeMap<String, String>()
                    // The !! operator throws a NullPointerException if "uid", "nam" or
                    // "invitationType" is missing, which ends the coroutine before liveData is
                    // set.
                    invitationMap["uid"] = dataOri["uid"]!!
                    invitationMap["nam"] = dataOri["nam"]!!
                    invitationMap["invitationType"] = dataOri["invitationType"]!!
                    // This runs back on the scope's main dispatcher after withContext, so the
                    // value can be assigned directly.
                    liveData.value = invitationMap
                }
            }
        }
    }

    fun getGroupMembersInfo(gid: String, id: String, view: LineControllerView) {
        // The provider takes a list of ids, so the single id is wrapped in a one-element list.
        val list = ArrayList<String>()
        list.add(id)
        GroupInfoProvider.getGroupMembersInfo(gid, list, FriendProfileViewModelGetGroupMembersInfoClosure(view));
    }

    fun muteGroupMember(gid: String, id: String, isChecked: Boolean, view: LineControllerView) {
        // When checked, the duration is 365*24*60*60 = 31,536,000. When unchecked, 0 is passed
        // instead.
        GroupInfoProvider.muteGroupMember(gid, id, if (isChecked) 365 * 24 * 60 * 60 else 0,
                FriendProfileViewModelMuteGroupMemberClosure(view))
    }

    fun prohibitRedPackage(gid: String, userId: String, view: LineControllerView) {
        viewModelScope.launch {
            val result = withContext(
                    Dispatchers.IO,
                    FriendProfileViewModelProhibitRedPackageInvokeSuspendInlinedApiCallDefaultClosure1x1(
                            false,
                            this@FriendProfileViewModel,
                            null,
                            gid,
                            userId,
                            this@FriendProfileViewModel
                    )
            ) as HttpResult<Boolean>
            val data = result.data
            // A non-null Boolean result sets the switch state on the UI thread. A null result
            // leaves the view as it was.
            if (data != null) TaskUtil.postOnUiThread { view.isChecked = data }
        }
    }

    fun newProhibitRedPackage(gid: String, type: Int, uidList: List<String>, view: LineControllerView) {
        viewModelScope.launch {
            // This callback wraps the view and is handed to the IO closure, so the view can be
            // reached if the request reports an error.
            val errorCallback: BaseViewModel.ErrorCallback = FriendProfileViewModelNewProhibitRedPackageClosure1x2(view)
            loading.value = LoadingStatue.LOADING
            withContext(
                    Dispatchers.IO,
                    FriendProfileViewModelNewProhibitRedPackageInvokeSuspendInlinedApiCallDefaultClosure1x1(
                            true,
                            this@FriendProfileViewModel,
                            errorCallback,
                            gid,
                            type,
                            uidList,
                            this@FriendProfileViewModel
                    )
            )
        }
    }

    fun addMember(gid: String, imNames: List<String>, invitationType: String) {
        viewModelScope.launch {
            loading.value = LoadingStatue.LOADING
            withContext(
                    Dispatchers.IO,
                    FriendProfileViewModelAddMemberInvokeSuspendInlinedApiCallDefaultClosure1x1(
                            true,
                            this@FriendProfileViewModel,
                            null,
                            gid,
                            imNames,
                            invitationType,
                            this@FriendProfileViewModel
                    )
            )
            // The loading state is closed only after withContext returns normally. An exception
            // thrown inside it skips this line.
            loading.value = LoadingStatue.CLOSE
        }
    }

    fun applyGroup(gid: String, groupName: String, invitationType: String, invitationReason: String, imNames: List<String>) {
        viewModelScope.launch {
            loading.value = LoadingStatue.LOADING
            withContext(
                    Dispatchers.IO,
                    FriendProfileViewModelApplyGroupInvokeSuspendInlinedApiCallDefaultClosure1x1(
                            true,
                            this@FriendProfileViewModel,
                            null,
                            gid,
                            groupName,
                            imNames,
                            invitationType,
                            invitationReason,
                            this@FriendProfileViewModel
                    )
            )
            // The toast and the loading close both run only after the apply request has returned
            // from IO.
            ToastUtils.show("申请成功")
            loading.value = LoadingStatue.CLOSE
        }
    }
}
