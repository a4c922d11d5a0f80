/*
 * Backs a personal-info editing screen: the date and address pickers write the user's choice
 * straight into a given TextView, while the sex and avatar dialogs hand their choice back through
 * liveData or to the activity. uploadFile sends an image and keeps the returned path in filePath.
 * updateUserInfo later copies that path, together with name, sex code, birthday and region, into
 * the cached login bean and the IM self profile. So an avatar upload must finish before
 * updateUserInfo runs, or the new avatar is left out. liveData carries small Int codes: 1 and 2
 * for the picked sex, 3 once the IM profile save succeeds.
 */
package com.lorrevel.module_mine.viewmodel

import android.app.Activity
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.lifecycle.viewModelScope
import com.lorrevel.common_base.base.BaseViewModel
import com.lorrevel.common_base.bean.LoadingStatue
import com.lorrevel.common_base.constants.Constants
import com.lorrevel.common_base.pickers.entity.City
import com.lorrevel.common_base.pickers.entity.County
import com.lorrevel.common_base.pickers.entity.Province
import com.lorrevel.common_base.pickers.picker.AddressPickTask
import com.lorrevel.common_base.pickers.picker.DatePicker
import com.lorrevel.common_base.util.DialogUtil
import com.lorrevel.common_base.util.ImageLoader
import com.lorrevel.module_mine.R
import com.hjq.toast.ToastUtils
import com.tencent.imsdk.v2.V2TIMCallback
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMUserFullInfo
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody

class PersonalInfoViewModel @Inject constructor() : BaseViewModel<Int>() {

    /**
     * Stays empty until an upload returns data; while it is empty, updateUserInfo keeps the
     * existing avatar fields untouched.
     */
    var filePath=""

    /**
     * Offers dates from 1950-01-01 to 2005-12-31, preset to 1990-01-01; the picked parts are
     * joined with dashes exactly as the picker delivers them.
     */
    fun onYearMonthDayPicker(activity: Activity, tv: TextView) {
        val picker = DatePicker(activity)
        picker.setTopPadding(15)
        picker.setRangeStart(1950, 1, 1)
        picker.setRangeEnd(2005, 12, 31)
        picker.setSelectedItem(1990, 1, 1)
        picker.setWeightEnable(true)
        picker.setGravity(Gravity.BOTTOM)
        picker.setLineColor(Color.BLACK)
        picker.setOnDatePickListener(object : DatePicker.OnYearMonthDayPickListener {
            override fun onDatePicked(year: String, month: String, day: String) {
                tv.text = "$year-$month-$day"
            }
        })
        // Keeps the title showing the current selection; each callback uses the just-wheeled value
        // for its own part and the picker's current selection for the other two.
        picker.setOnWheelListener(object : DatePicker.OnWheelListener {
            override fun onYearWheeled(index: Int, year: String) {
                picker.setTitleText(year + "-" + picker.selectedMonth + "-" + picker.selectedDay)
            }

            override fun onMonthWheeled(index: Int, month: String) {
                picker.setTitleText(picker.getSelectedYear() + "-" + month + "-" + picker.selectedDay)
            }

            override fun onDayWheeled(index: Int, day: String) {
                picker.setTitleText(picker.getSelectedYear() + "-" + picker.selectedMonth + "-" + day)
            }


        })
        picker.show()
    }

    fun onAddressPicker(activity: Activity, tv: TextView) {
        val task = AddressPickTask(activity)
        task.setHideProvince(false)
        task.setHideCounty(false)
        task.setCallback(object : AddressPickTask.Callback {
            // On a data failure only a toast is shown and tv keeps its old text.
            override fun onAddressInitFailed() {
                ToastUtils.show("数据初始化失败")
            }

            // county may be null, so the text is then only province plus city; names are joined
            // with no separator, e.g. province A, city B, county C gives "ABC".
            override fun onAddressPicked(province: Province, city: City, county: County?) {
                var sb = ""
                if (null == county) {
                    sb = province.areaName + city.areaName
                } else
                    sb = province.areaName + city.areaName + county.areaName
                tv.setText(sb)
            }
        })
        task.execute("北京", "北京")
    }

    fun updateUserInfo(
        nam: String,
        sex: String,
        birthday: String,
        region: String,
    ) {
        // Maps "男" to 1, "女" to 2 and anything else, including an empty string, to 3; the same
        // mapping is repeated for loginBean.sex below.
        var gender: Int = 0
        if (sex == "男") {
            gender = 1
        } else if (sex == "女") {
            gender = 2
        } else {
            gender = 3
        }
        // Runs on viewModelScope, so the loading flag is set on the main thread before the request
        // is moved to the IO dispatcher.
        viewModelScope.launch {
            loading.value = LoadingStatue.LOADING
            var res = withContext(
                Dispatchers.IO,
                PersonalInfoViewModelUpdateUserInfoInvokeSuspendInlinedApiCallDefaultClosure1x1(
                    true,
                    this@PersonalInfoViewModel,
                    null,
                    this@PersonalInfoViewModel,
                    nam,
                    gender,
                    birthday,
                    region
                )
            )
            // Updated only after the IO call returns; if no login bean is cached, the local copy
            // is simply not touched.
            val loginBean = Constants.sLoginbean
            if (loginBean != null) {
                loginBean.nam = nam
                loginBean.birthday = birthday
                loginBean.region = region
                loginBean.sex =
                    if (sex == "男") 1 else if (sex == "女") 2 else 3
                if (filePath.isNotEmpty()) {
                    loginBean.headUrl = filePath
                }
            }
            val info = V2TIMUserFullInfo()
            info.nickname = nam // 昵称
            info.gender = gender
            if (filePath.isNotEmpty()) {
                info.faceUrl = filePath
            }
            // Only onSuccess shows the toast and posts 3; an error posts nothing, so observers
            // never see a save signal in that case.
            V2TIMManager.getInstance().setSelfInfo(info, object : V2TIMCallback {
                override fun onSuccess() {
                    ToastUtils.show("保存成功")
                    liveData.value = 3
                }

                override fun onError(code: Int, desc: String?) {
                }
            })

        }
    }

    /**
     * 上传头像
     */
    fun uploadFile(filePath: String) {
        // The multipart part is built on the caller's thread before launching, under the form
        // field "file" with the file's own name and an image/jpg type.
        val file = File(filePath)
        val requestBody = RequestBody.create("image/jpg".toMediaTypeOrNull(), file)
        val part = MultipartBody.Part.createFormData("file", file.name, requestBody)
        viewModelScope.launch {
            loading.value = LoadingStatue.LOADING
            val res = withContext(
                Dispatchers.IO,
                FeedbackViewModelUploadFileInvokeSuspendInlinedApiCallDefaultClosure1x1(
                    true,
                    this@PersonalInfoViewModel,
                    null,
                    part
                )
            )
            // Only non-null data replaces the stored path, so a failed upload keeps the previous
            // value; the this@ qualifier is needed because the parameter filePath shadows the
            // property.
            res.data?.let {
                this@PersonalInfoViewModel.filePath = it
            }
        }
    }

    /**
     * Every button dismisses the dialog first; the camera or gallery result returns to the
     * activity, not to this view model.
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
        dialog.findViewById<View>(R.id.tv_cancel).setOnClickListener {
            dialog.dismiss()
        }
        dialog.show()
    }

    /**
     * Picking a sex posts 1 or 2 for the screen to show; cancel posts nothing.
     */
    fun chooseSex(activity: Activity) {
        val dialog = DialogUtil.showGravityDialog(activity, R.layout.dialog_choose_sex)
        dialog.findViewById<View>(R.id.tv_man).setOnClickListener {
            dialog.dismiss()
            liveData.value = 1
        }
        dialog.findViewById<View>(R.id.tv_woman).setOnClickListener {
            dialog.dismiss()
            liveData.value = 2
        }
        dialog.findViewById<View>(R.id.tv_cancel).setOnClickListener {
            dialog.dismiss()
        }
        dialog.show()
    }

}
