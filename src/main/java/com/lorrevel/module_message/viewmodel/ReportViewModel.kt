/*
 * Drives a report screen: getReportType loads the report categories, chooseType shows them in a
 * bottom picker and sends the pick to liveData, choosePic and uploadFile add up to three images
 * whose server results are kept in slots, and submit checks the form and sends it. The types array
 * and images slots are shared state, so getReportType must succeed before chooseType shows
 * anything, and an upload must finish before submit for its image to be included. Network work
 * runs on Dispatchers.IO, while loading tells the view when to show or close progress.
 */
package com.lorrevel.module_message.viewmodel

import android.app.Activity
import android.graphics.Color
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import androidx.lifecycle.viewModelScope
import com.alibaba.android.arouter.launcher.ARouter
import com.lorrevel.common_base.base.BaseViewModel
import com.lorrevel.common_base.bean.HttpResult
import com.lorrevel.common_base.bean.LoadingStatue
import com.lorrevel.common_base.net.ServiceCreators
import com.lorrevel.common_base.pickers.common.LineConfig
import com.lorrevel.common_base.pickers.listeners.OnItemPickListener
import com.lorrevel.common_base.pickers.picker.SinglePicker
import com.lorrevel.common_base.pickers.util.LogUtils
import com.lorrevel.common_base.util.AppUtil
import com.lorrevel.common_base.util.DialogUtil
import com.lorrevel.common_base.util.ImageLoader
import com.lorrevel.common_base.util.PageJumpUtil
import com.lorrevel.common_base.util.StringUtil
import com.lorrevel.common_base.util.TaskUtil
import com.lorrevel.module_message.R
import com.hjq.toast.ToastUtils
import java.io.File
import java.util.concurrent.atomic.AtomicReference
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody

/**
 * Emits a Map<String, String> through liveData; the picker sends "option" mapped to "1" and "data"
 * mapped to the chosen category.
 */
class ReportViewModel @Inject constructor() : BaseViewModel<Map<String, String>>() {

    /**
     * Null until getReportType gets data back; chooseType returns silently while it is null.
     */
    private var types: Array<String>? = null
    /**
     * One slot per uploaded image; an empty string marks a slot with nothing uploaded, and submit
     * skips those.
     */
    private val images = arrayOf("", "", "")

    /**
     * 获取举报类型
     */
    fun getReportType() {
        viewModelScope.launch {
            val error: BaseViewModel.ErrorCallback? = null
            loading.value = LoadingStatue.LOADING
            // The response is fetched off the main thread; loading moves to SUCCESS as soon as the
            // call returns, before the code is checked.
            val res = withContext(Dispatchers.IO) {
                var result = HttpResult<Array<String>>()
                try {
                    result = ServiceCreators.service.getReportType()
                    loading.postValue(LoadingStatue.SUCCESS)
                    // any code other than 200 and 40046 is handled as a failure
                    if (result.code != 200 && result.code != 40046) {
                        // Code 10007 shows no toast and only sets FAILED with its code and message
                        // below.
                        if (result.code != 10007) {
                            ToastUtils.show(result.msg)
                        }
                        // 10002 and 10004 open the login route, 40052 opens the pay password page,
                        // and 10007, 40126 or 44444 set FAILED; any other failure code only shows
                        // the toast.
                        if (result.code == 10002 || result.code == 10004) {
                            ARouter.getInstance().build("/module_message/login").withFlags(268468224).navigation()
                        } else if (result.code == 40052) {
                            PageJumpUtil.startActivity("/module_mine/pay_pw")
                        } else if (result.code == 10007 || result.code == 40126 || result.code == 44444) {
                            loading.postValue(LoadingStatue.FAILED.apply {
                                code = result.code
                                msg = result.msg
                            })
                        }
                        error?.let {
                            TaskUtil.postOnUiThread { it.callback(result.code, result.msg) }
                        }
                        // Cancels the scope of this block, so withContext ends with a cancellation
                        // and types keeps its old value.
                        cancel()
                    }
                } catch (e: Throwable) {
                    LogUtils.debug("ApiCaller====》$e")
                    loading.postValue(LoadingStatue.FAILED.apply {
                        code = result.code
                        msg = result.msg
                    })
                    val response = BaseViewModel.ApiException.build(e).toResponse()
                    // A response code of 4080 shows no toast.
                    if (response.code != 4080) {
                        ToastUtils.show(response.msg)
                    }
                    cancel()
                }
                result
            }
            res.data?.let {
                types = it
            }
        }
    }

    fun chooseType(activity: Activity) {
        // Without loaded categories there is nothing to pick, so no picker opens.
        val list = types ?: return
        val picker = SinglePicker(activity, list)
        picker.setCanLoop(false)
        picker.setGravity(Gravity.BOTTOM)
        picker.setBackgroundRes(R.color.white)
        picker.setTopHeight(50)
        picker.setTopLineColor(Color.parseColor("#F7F7F7"))
        picker.setTopLineHeight(1)
        picker.setCancelTextColor(Color.parseColor("#777777"))
        picker.setCancelTextSize(16)
        picker.setSubmitTextColor(Color.parseColor("#F84B4B"))
        picker.setSubmitTextSize(16)
        picker.setSelectedTextColor(Color.parseColor("#161616"))
        picker.setUnSelectedTextColor(Color.parseColor("#E6E6E6"))
        val lineConfig = LineConfig()
        lineConfig.setItemHeight(AppUtil.dp2px(43f))
        lineConfig.setColor(Color.parseColor("#161616"))
        lineConfig.setAlpha(200)
        picker.setLineConfig(lineConfig)
        picker.setItemWidth(1000)
        picker.setHeight(AppUtil.dp2px(300f))
        // The picker starts on the first category; the listener fires only when the user confirms
        // a choice.
        picker.setSelectedIndex(0)
        picker.setOnItemPickListener(OnItemPickListener<String> { _, item ->
            liveData.value = mapOf(Pair("option", "1"), Pair("data", item))
        })
        picker.show()
    }

    fun submit(reportType: String, toObjectId: String, type: String, isAgree: Boolean, content: String) {
        // The checks run in this order and stop at the first failure: placeholder still selected,
        // a type containing "其他" with an empty description, agreement not ticked.
        if (type == "请选择") {
            ToastUtils.show("请选择举报类型")
            return
        }
        if (type.contains("其他") && StringUtil.isEmpty(content)) {
            ToastUtils.show("请填写具体描述")
            return
        }
        if (!isAgree) {
            ToastUtils.show("请先同意协议")
            return
        }
        // Joins the filled slots with commas: with slots "a", "", "c" the loop builds "a,c," and
        // the next line cuts the trailing comma to give "a,c".
        val sImages = AtomicReference<String?>("")
        for (image in images) {
            if (StringUtil.isNotEmpty(image)) {
                sImages.set(sImages.get() + image)
                sImages.set(sImages.get() + ",")
            }
        }
        if (!TextUtils.isEmpty(sImages.get())) sImages.set(sImages.get()!!.substring(0, sImages.get()!!.length - 1))
        viewModelScope.launch {
            loading.value = LoadingStatue.LOADING
            // The request gets the picked type, the description, the joined images, the target id
            // and reportType.
            val result = withContext(
                Dispatchers.IO,
                ReportViewModelSubmitInvokeSuspendInlinedApiCallDefaultClosure2x1(
                    true, this@ReportViewModel, null, this@ReportViewModel,
                    type, content, sImages, toObjectId, reportType
                )
            )
            // A null result leaves loading as it is; a non-null one shows success and sets loading
            // to CLOSE.
            if (result != null) {
                ToastUtils.show("举报成功")
                loading.value = LoadingStatue.CLOSE
            }
        }
    }

    /**
     * Each of the two choices closes the dialog before opening the camera or the picture list.
     */
    fun choosePic(activity: Activity) {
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

    /**
     * The index picks the images slot, so it must be 0 to 2 or the write throws; a later upload to
     * the same index replaces the earlier result.
     */
    fun uploadFile(filePath: String, index: Int) {
        val file = File(filePath)
        // The file is sent as a multipart part named "file" with type image/jpg, whatever its real
        // format.
        val requestBody = RequestBody.create("image/jpg".toMediaTypeOrNull(), file)
        val file2 = MultipartBody.Part.createFormData("file", file.name, requestBody)
        viewModelScope.launch {
            loading.value = LoadingStatue.LOADING
            val data = withContext(
                Dispatchers.IO,
                ReportViewModelUploadFileInvokeSuspendInlinedApiCallDefaultClosure1x1(
                    true, this@ReportViewModel, null, file2
                )
            )
            // Only a non-null data value is stored, so a failed upload leaves the slot unchanged.
            data.data?.let {
                images[index] = it
            }
        }
    }

}
