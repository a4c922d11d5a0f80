/*
 * Runs group-management requests: creating a group, reading and setting join verification,
 * applying to join, adding or inviting members, setOneClickProhibitRed, uploading an image and
 * transferring a group. Each public method launches in viewModelScope, sets loading to LOADING,
 * and runs its request on Dispatchers.IO through a dedicated closure object passed as the
 * withContext block. Outcomes come back through the shared liveData as a TreeMap, through a
 * LineControllerView or Callback, or as a toast. Observers of liveData tell results apart by the
 * map's contents: empty, "option" set to "1" or "2", and an optional "iconUrl".
 */
package com.lorrevel.module_message.viewmodel

import androidx.lifecycle.viewModelScope
import com.lorrevel.common_base.base.BaseViewModel
import com.lorrevel.common_base.bean.LoadingStatue
import com.lorrevel.common_base.util.TaskUtil
import com.hjq.toast.ToastUtils
import com.tencent.qcloud.tuicore.component.LineControllerView
import java.io.File
import java.util.TreeMap
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody

/**
 * The type argument fixes liveData's payload to a TreeMap<String, String>, so every result posted
 * below is a map with its keys in sorted order.
 */
class GroupOptionViewModel @Inject constructor() : BaseViewModel<TreeMap<String, String>>() {

    fun createGroup() {
        viewModelScope.launch {
            loading.value = LoadingStatue.LOADING
            // The closure object is the suspend block for withContext, so only the returned result
            // crosses back to the launching coroutine, where liveData is then written.
            val result = withContext(
                Dispatchers.IO,
                GroupOptionViewModelCreateGroupInvokeSuspendInlinedApiCallDefaultClosure1x1(
                    true, this@GroupOptionViewModel, null, this@GroupOptionViewModel
                )
            )
            // When data is null, nothing is posted, and observers keep the previous map.
            result.data?.let {
                liveData.value = it
            }
        }
    }

    /**
     * This overload writes the fetched Boolean straight into the view's checked state and does not
     * touch liveData.
     */
    fun getGroupVerificationState(gid: String, view: LineControllerView) {
        viewModelScope.launch {
            loading.value = LoadingStatue.LOADING
            val result = withContext(
                Dispatchers.IO,
                GroupOptionViewModelGetGroupVerificationStateInvokeSuspendInlinedApiCallDefaultClosure1x1(
                    true, this@GroupOptionViewModel, null, gid
                )
            )
            result.data?.let {
                // The write is posted through TaskUtil so that the view is touched on the UI
                // thread.
                TaskUtil.postOnUiThread {
                    view.setChecked(it)
                }
            }
        }
    }

    /**
     * This overload makes the same kind of request as the view overload, but hands the Boolean to
     * a Callback so that callers without a LineControllerView can react.
     */
    fun getGroupVerificationState(gid: String, callback: Callback) {
        viewModelScope.launch {
            loading.value = LoadingStatue.LOADING
            val result = withContext(
                Dispatchers.IO,
                GroupOptionViewModelGetGroupVerificationStateInvokeSuspendInlinedApiCallDefaultClosure2x1(
                    true, this@GroupOptionViewModel, null, gid
                )
            )
            result.data?.let {
                TaskUtil.postOnUiThread {
                    callback.callback(it)
                }
            }
        }
    }

    /**
     * No result is read here. The callback and isOpen go into a second closure object passed
     * alongside, so any callback invocation happens inside those objects rather than in this
     * method.
     */
    fun setGroupVerificationState(gid: String, isOpen: Int, callback: Callback) {
        viewModelScope.launch {
            loading.value = LoadingStatue.LOADING
            withContext(
                Dispatchers.IO,
                GroupOptionViewModelSetGroupVerificationStateInvokeSuspendInlinedApiCallDefaultClosure1x1(
                    true,
                    this@GroupOptionViewModel,
                    GroupOptionViewModelSetGroupVerificationStateClosure1x2(callback, isOpen),
                    this@GroupOptionViewModel,
                    gid,
                    isOpen
                )
            )
        }
    }

    fun applyGroup(
        gid: String, groupName: String, invitationReason: String, imNames: List<String>
    ) {
        viewModelScope.launch {
            loading.value = LoadingStatue.LOADING
            withContext(
                Dispatchers.IO,
                GroupOptionViewModelApplyGroupInvokeSuspendInlinedApiCallDefaultClosure1x1(
                    true, this@GroupOptionViewModel, null,
                    gid, groupName, imNames, invitationReason, this@GroupOptionViewModel
                )
            )
            // The toast appears whenever withContext returns without throwing, because the
            // request's result is not inspected.
            ToastUtils.show("申请成功")
        }
    }

    fun addMember(gid: String, imNames: List<String>) {
        viewModelScope.launch {
            loading.value = LoadingStatue.LOADING
            withContext(
                Dispatchers.IO,
                GroupOptionViewModelAddMemberInvokeSuspendInlinedApiCallDefaultClosure1x1(
                    true, this@GroupOptionViewModel, null,
                    gid, imNames, this@GroupOptionViewModel
                )
            )
            // An empty map marks completion here and in invitationNotice, so observers cannot tell
            // those two outcomes apart by content.
            liveData.value = TreeMap<String, String>()
        }
    }

    fun invitationNotice(gid: String, imNames: List<String>) {
        viewModelScope.launch {
            loading.value = LoadingStatue.LOADING
            withContext(
                Dispatchers.IO,
                GroupOptionViewModelInvitationNoticeInvokeSuspendInlinedApiCallDefaultClosure1x1(
                    true, this@GroupOptionViewModel, null,
                    gid, imNames, this@GroupOptionViewModel
                )
            )
            liveData.value = TreeMap<String, String>()
        }
    }

    fun setOneClickProhibitRed(gid: String, isProhibit: String) {
        viewModelScope.launch {
            loading.value = LoadingStatue.LOADING
            withContext(
                Dispatchers.IO,
                GroupOptionViewModelSetOneClickProhibitRedInvokeSuspendInlinedApiCallDefaultClosure1x1(
                    true, this@GroupOptionViewModel, null,
                    this@GroupOptionViewModel, gid, isProhibit
                )
            )
            // "option" = "1" is also used by uploadFile, which adds "iconUrl". Observers must
            // check for that key to separate the two.
            liveData.value = TreeMap<String, String>().apply {
                put("option", "1")
            }
        }
    }

    fun uploadFile(filePath: String) {

        val file = File(filePath)
        // The body and part are built on the calling thread before launch. For example, the path
        // "/x/y/b.png" gives form field "file", file name "b.png" and type image/jpg, whatever the
        // extension.
        val requestBody = RequestBody.create("image/jpg".toMediaTypeOrNull(), file)
        val filePart = MultipartBody.Part.createFormData("file", file.name, requestBody)

        viewModelScope.launch {
            loading.value = LoadingStatue.LOADING
            val result = withContext(
                Dispatchers.IO,
                GroupOptionViewModelUploadFileInvokeSuspendInlinedApiCallDefaultClosure1x1(
                    true, this@GroupOptionViewModel, null, filePart
                )
            )
            // The returned string is stored under "iconUrl" next to "option" = "1".
            result.data?.let {
                liveData.value = TreeMap<String, String>().apply {
                    put("option", "1")
                    put("iconUrl", it)
                }
            }
        }
    }

    fun groupTransfer(gid: String, transferUserId: String) {
        viewModelScope.launch {
            loading.value = LoadingStatue.LOADING
            withContext(
                Dispatchers.IO,
                GroupOptionViewModelGroupTransferInvokeSuspendInlinedApiCallDefaultClosure1x1(
                    true, this@GroupOptionViewModel, null,
                    this@GroupOptionViewModel, gid, transferUserId
                )
            )
            // "option" = "2" distinguishes a completed transfer from the other map results.
            liveData.value = TreeMap<String, String>().apply {
                put("option", "2")
            }
        }
    }

    /**
     * Declared as a fun interface so that Kotlin callers can pass a lambda to
     * getGroupVerificationState and setGroupVerificationState.
     */
    fun interface Callback {

        fun callback(isOpen: Boolean)

    }

}
