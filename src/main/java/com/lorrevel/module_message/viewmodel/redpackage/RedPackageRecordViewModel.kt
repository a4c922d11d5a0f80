/*
 * Loads a paged list of red-package records through an encoded JSON request, optionally limited to
 * one day, and posts the result to liveData. showTime opens a date picker running from 2020-01-01
 * to today. Picking a date stores it in time, resets the activity's page to 1 and reloads the
 * first page of 20 records.
 */
package com.lorrevel.module_message.viewmodel.redpackage

import android.graphics.Color
import android.text.TextUtils
import android.view.Gravity
import androidx.lifecycle.viewModelScope
import com.lorrevel.common_base.base.BaseViewModel
import com.lorrevel.common_base.bean.RedListDetail
import com.lorrevel.common_base.net.ServiceCreators
import com.lorrevel.common_base.pickers.picker.DatePicker
import com.lorrevel.module_message.ui.activity.redpacket.RedPackageRecordActivity
import kotlinx.coroutines.launch
import org.json.JSONObject
import java.util.Calendar
import javax.inject.Inject

class RedPackageRecordViewModel @Inject constructor() : BaseViewModel<RedListDetail>() {
    /**
     * Empty means no date filter; otherwise it holds the year-month-day text built in showTime.
     */
    var time=""
    fun getRedList(page: Int, size: Int, searchType: String) {
        viewModelScope.launch {
            val result = apiCall {
                val params = JSONObject().apply {
                    put("type", searchType)
                    put("page", page)
                    put("pageSize", size)
                    // A set date becomes a whole-day window, so time "Y-M-D" sends startTime
                    // "Y-M-D 00:00:00" and endTime "Y-M-D 23:59:59".
                    if(!TextUtils.isEmpty(time)){
                        put("startTime", "$time 00:00:00")
                        put("endTime", "$time 23:59:59")
                    }
                }
                ServiceCreators.service.redList(encodeData(params))
            }
            // Null data leaves liveData untouched, so observers keep the previous list.
            result.data?.let { liveData.value = it }
        }
    }

    /**
     * 日期选择器（年月日）
     */
    fun showTime(activity: RedPackageRecordActivity, searchType: String) {
        // 初始化日期选择器
        val picker = DatePicker(activity)
        picker.topPadding=15
        // 定制选项数据
        picker.setRangeStart(2020,1, 1)
        // 年月日
        val instance = Calendar.getInstance()
        // Calendar.MONTH counts from zero, hence the +1 to match the picker's month numbering.
        picker.setRangeEnd(instance.get(Calendar.YEAR),instance.get(Calendar.MONTH)+1, instance.get(Calendar.DAY_OF_MONTH))
        picker.setSelectedItem(instance.get(Calendar.YEAR), instance.get(Calendar.MONTH)+1,
            instance.get(Calendar.DAY_OF_MONTH)
        )

        picker.setWeightEnable(true)
        picker.selectedTextColor = Color.parseColor("#161616")
        picker.gravity = Gravity.BOTTOM
        picker.setLineColor(Color.BLACK)
        picker.setOnDatePickListener(object : DatePicker.OnYearMonthDayPickListener {
            // The picker's strings are joined unchanged, so their format decides the date text
            // sent to the server.
            override fun onDatePicked(year: String, month: String, day: String) {
                //加载相关数据
              time = "$year-$month-$day"
                // Resetting the activity's page keeps its paging in step with this reload of page
                // 1.
                activity.page = 1
                getRedList(1,20,searchType)

            }
        })
        // Each wheel change rebuilds the title from the moved wheel's new value plus the other two
        // current selections.
        picker.setOnWheelListener(object : DatePicker.OnWheelListener {
            override fun onYearWheeled(index: Int, year: String) {
                picker.setTitleText("$year-${picker.selectedMonth}-${picker.selectedDay}")
            }

            override fun onMonthWheeled(index: Int, month: String) {
                picker.setTitleText("${picker.selectedYear}-$month-${picker.selectedDay}")
            }

            override fun onDayWheeled(index: Int, day: String) {
                picker.setTitleText("${picker.selectedYear}-${picker.selectedMonth}-$day")
            }
        })
        picker.show()
    }


}
