/*
 * Backs a feedback form with three image slots that are shared between upload and submit.
 * choosePic opens a dialog offering the camera or the gallery. uploadFile sends one file as a
 * multipart "file" part on the IO dispatcher and stores the returned string in a slot. submit
 * joins the filled slots with commas and posts them along with type, content and orderCode.
 * Because submit reads the slots when it is called, any upload still in flight is left out.
 */
package com.lorrevel.module_mine.viewmodel

import android.app.Activity
import android.view.View
import androidx.lifecycle.viewModelScope
import com.lorrevel.common_base.base.BaseViewModel
import com.lorrevel.common_base.bean.LoadingStatue
import com.lorrevel.common_base.net.ServiceCreators
import com.lorrevel.common_base.util.DialogUtil
import com.lorrevel.common_base.util.ImageLoader
import com.lorrevel.module_mine.R
import com.hjq.toast.ToastUtils
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import org.json.JSONObject

class FeedbackViewModel @Inject constructor() : BaseViewModel<Any>() {

    //图片位置 1..3
    private val images = arrayOf("", "", "")

    /**
     * Only opens the chooser; the picked image returns through the activity, which then calls
     * uploadFile.
     */
    fun choosePic(activity: Activity) {
        val dialog = DialogUtil.showGravityDialog(activity, R.layout.dialog_choose_avatar)
        dialog.findViewById<View>(R.id.tv_take).setOnClickListener {
            // Each choice dismisses the dialog first so it does not stay over the camera or
            // gallery screen.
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

    /**
     * index is 1-based: index 1 writes images[0] and index 3 writes images[2]; 0 or 4 would throw
     * ArrayIndexOutOfBoundsException inside the coroutine.
     */
    fun uploadFile(filePath: String, index: Int) {
        val file = File(filePath)
        val requestBody = RequestBody.create("image/jpg".toMediaTypeOrNull(), file)
        val part = MultipartBody.Part.createFormData("file", file.name, requestBody)
        viewModelScope.launch {
            loading.value = LoadingStatue.LOADING
            // The request runs on Dispatchers.IO, and the coroutine then resumes on
            // viewModelScope's main dispatcher, so the slot write below happens on the main
            // thread.
            val res = withContext(
                Dispatchers.IO,
                FeedbackViewModelUploadFileInvokeSuspendInlinedApiCallDefaultClosure1x1(true, this@FeedbackViewModel, null, part)
            )
            // When data is null the slot keeps its previous value, such as an earlier upload for
            // the same position.
            res.data?.let {
                images[index - 1] = it
            }
        }
    }

    fun submit(type: Int, content: String, orderCode: String) {
        // Empty slots are dropped before joining, so slots "a", "", "c" give "a,c".
        val sImages = images.filter { it.isNotEmpty() }.joinToString(",")
        viewModelScope.launch {
            apiCall {
                ServiceCreators.service.feedback(encodeData(JSONObject().apply {
                    put("type", type)
                    put("content", content)
                    put("orderCode", orderCode)
                    put("images", sImages)
                }))
            }
            ToastUtils.show("提交成功")
            loading.value = LoadingStatue.CLOSE
        }
    }
}
