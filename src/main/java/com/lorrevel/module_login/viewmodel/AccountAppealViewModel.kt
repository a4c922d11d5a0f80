/*
 * Drives an account appeal form. A bottom dialog lets the user take or pick a photo, uploadFile
 * sends an image as multipart and keeps the returned URL in imgUrl, and accountExplain checks
 * every field before posting the appeal. The four string fields hold form state shared by these
 * steps and start empty, so a photo upload must succeed before accountExplain can send anything.
 * The appeal body is a JSON object passed through encodeData and sent with apiCall on
 * viewModelScope.
 */
package com.lorrevel.module_login.viewmodel

import android.app.Activity
import android.view.View
import androidx.lifecycle.viewModelScope
import com.lorrevel.common_base.base.BaseViewModel
import com.lorrevel.common_base.bean.HttpResult
import com.lorrevel.common_base.bean.LoadingStatue
import com.lorrevel.common_base.ext.Prefs
import com.lorrevel.common_base.net.ServiceCreators
import com.lorrevel.common_base.util.DialogUtil
import com.lorrevel.common_base.util.ImageLoader
import com.lorrevel.common_base.util.StringUtil.Companion.isEmpty
import com.lorrevel.common_base.util.StringUtil.Companion.isIDCard
import com.lorrevel.module_login.R
import com.hjq.toast.ToastUtils
import java.io.File
import java.util.TreeMap
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import org.json.JSONObject

class AccountAppealViewModel @Inject constructor() : BaseViewModel<Any?>() {

    /**
     * Set only when an upload returns non-null data; while it is empty, accountExplain refuses to
     * submit.
     */
    var imgUrl = ""
    var friendNum = ""
    var accountBalance = ""
    var isBindCard = ""

    /**
     * Each option dismisses the dialog before opening the camera or gallery; picking a photo does
     * not call uploadFile itself.
     */
    fun chooseAvatar(activity: Activity) {
        val dialog = DialogUtil.showGravityDialog(activity, R.layout.dialog_choose_avatar)
        dialog.findViewById<View>(R.id.tv_take).setOnClickListener {
            dialog.dismiss()
            ImageLoader.toCamera(activity)
        }
        dialog.findViewById<View>(R.id.tv_pic).setOnClickListener {
            dialog.dismiss()
            ImageLoader.toPictureList(activity)
        }
        dialog.findViewById<View>(R.id.tv_cancel).setOnClickListener { dialog.dismiss() }
        dialog.show()
    }

    fun uploadFile(filePath: String) {
        val file = File(filePath)
        // The part is named "file" and typed image/jpg whatever the file's real format.
        val requestFile = RequestBody.create("image/jpg".toMediaTypeOrNull(), file)
        val body = MultipartBody.Part.createFormData("file", file.name, requestFile)
        viewModelScope.launch {
            loading.value = LoadingStatue.LOADING
            // The upload request runs on the IO dispatcher; its data is the uploaded image URL
            val result: HttpResult<String?> = withContext(
                Dispatchers.IO,
                AccountAppealViewModelUploadFileInvokeSuspendInlinedApiCallDefaultClosure1x1(
                    true, this@AccountAppealViewModel, null, body
                )
            )
            val data = result.data
            // Null data leaves any earlier imgUrl in place, so a failed second upload keeps the
            // previous photo URL.
            if (data != null) {
                imgUrl = data
            }
        }
    }

    fun accountExplain(cardNo: String, email: String, remark: String) {
        // Checks run in field order and stop at the first failure, so only one toast shows; with
        // no photo and no email, only the photo prompt appears.
        if (isEmpty(imgUrl)) {
            ToastUtils.show("请上传照片")
            return
        }
        if (isEmpty(friendNum)) {
            ToastUtils.show("请选好友人数")
            return
        }
        if (isEmpty(accountBalance)) {
            ToastUtils.show("请选择账户余额")
            return
        }
        if (isEmpty(isBindCard)) {
            ToastUtils.show("请选择是否绑定过银行卡")
            return
        }
        // An ID number failing isIDCard ends the method here without a toast from this method.
        if (!isIDCard(cardNo)) {
            return
        }
        if (isEmpty(email)) {
            ToastUtils.show("请输入联系邮箱")
            return
        }
        if (isEmpty(remark)) {
            ToastUtils.show("请输入申诉缘由")
            return
        }
        viewModelScope.launch {
            val result: HttpResult<TreeMap<String, String>?> = apiCall {
                ServiceCreators.service.accountExplain(encodeData(JSONObject().apply {
                    // The account comes from the stored login_phone preference, not from the form
                    // arguments.
                    put("account", Prefs.getString("login_phone"))
                    put("accountBalance", accountBalance)
                    put("bindBank", isBindCard)
                    put("cardNo", cardNo)
                    put("cardUrl", imgUrl)
                    put("email", email)
                    put("numberFriends", friendNum)
                    put("remark", remark)
                }))
            }
            val hashMap = result.data
            if (hashMap != null) {
                // Success means the response map's code entry equals the string "200"; any other
                // code or a null map shows nothing and leaves the loading state unchanged.
                if (hashMap["code"] != null && hashMap["code"] == "200") {
                    ToastUtils.show("提交成功")
                    loading.value = LoadingStatue.CLOSE
                }
            }
        }
    }

}
