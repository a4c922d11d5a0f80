/*
 * Loads pages of bill records into liveData and lets the user pick one day to filter them. The
 * chosen types and day are kept in fields, so later refresh and load-more calls that pass null
 * types reuse the last filter. Picking a date restarts from page 1 through getBillList.
 */
package com.lorrevel.module_mine.viewmodel.bill

import android.graphics.Color
import android.text.TextUtils
import android.view.Gravity
import androidx.lifecycle.viewModelScope
import com.lorrevel.common_base.base.BaseViewModel
import com.lorrevel.common_base.bean.BillDetail
import com.lorrevel.common_base.net.ServiceCreators
import com.lorrevel.common_base.pickers.picker.DatePicker
import com.lorrevel.module_mine.ui.activity.bill.BillListActivity
import java.util.Calendar
import javax.inject.Inject
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONObject

class BillListViewModel @Inject constructor() : BaseViewModel<BillDetail>() {
    var time = ""

    //当前筛选的账单类型（刷新、加载更多沿用）
    private var types: Array<Int>? = null

    fun getBillList(page: Int, size: Int, types: Array<Int>?) {
        // Null keeps the previous selection, so once types are set this method can replace them
        // but not clear them.
        if (types != null) this.types = types
        viewModelScope.launch {
            val result = apiCall {
                ServiceCreators.service.billList(encodeData(JSONObject().apply {
                    put("page", page)
                    put("pageSize", size)
                    this@BillListViewModel.types?.let { put("types", JSONArray(it.toList())) }
                    // An empty time sends no range. A picked "Y-M-D" becomes the whole of that
                    // day, from 00:00:00 to 23:59:59.
                    if (!TextUtils.isEmpty(time)) {
                        put("startTime", "$time 00:00:00")
                        put("endTime", "$time 23:59:59")
                    }
                }))
            }
            // A response without data leaves liveData unchanged.
            result.data?.let { liveData.value = it }
        }
    }

    /**
     * 日期选择器（年月日）
     */
    fun showTime(activity: BillListActivity) {
        val picker = DatePicker(activity)
        picker.setTopPadding(15)
        picker.setRangeStart(2020, 1, 1)
        val instance = Calendar.getInstance()
        // Calendar.MONTH is zero-based, hence the +1. The range ends today, and today is
        // preselected.
        picker.setRangeEnd(instance.get(Calendar.YEAR), instance.get(Calendar.MONTH) + 1, instance.get(Calendar.DAY_OF_MONTH))
        picker.setSelectedItem(instance.get(Calendar.YEAR), instance.get(Calendar.MONTH) + 1, instance.get(Calendar.DAY_OF_MONTH))
        picker.setWeightEnable(true)
        picker.setGravity(Gravity.BOTTOM)
        picker.setLineColor(Color.BLACK)
        picker.setOnDatePickListener(object : DatePicker.OnYearMonthDayPickListener {
            override fun onDatePicked(year: String, month: String, day: String) {
                time = "$year-$month-$day"
                // Resetting the activity's page keeps its later load-more calls in step with the
                // newly filtered first page.
                activity.page = 1
                getBillList(1, activity.size, null)
            }
        })
        picker.show()
    }
}
