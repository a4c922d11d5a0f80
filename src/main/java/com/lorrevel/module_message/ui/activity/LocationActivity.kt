/*
 * Lets the user take a single location fix with AMap. It shows the fix on the map and as one
 * selected row, then returns the selected row's address, latitude and longitude to the caller
 * through setResult. initView wires the list and the buttons and makes the first location request.
 * startLocation replaces the client, and its listener either calls locationSuccess or shows a
 * toast. Each activity lifecycle call is forwarded to the MapView by hand.
 */
package com.lorrevel.module_message.ui.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.amap.api.maps.AMap
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.model.LatLng
import com.hjq.toast.ToastUtils
import com.lorrevel.common_base.base.BaseActivity
import com.lorrevel.common_base.base.BaseViewModel
import com.lorrevel.module_message.adapter.LocationAdapter
import com.lorrevel.module_message.bean.PositionItem
import com.lorrevel.module_message.databinding.ActivityLocationBinding

/**
 * 选择位置：定位当前位置，发送选中的位置（address / latitude / longitude）
 */
class LocationActivity : BaseActivity<ActivityLocationBinding, BaseViewModel<Any>>() {
    /**
     * Assigned in initView before startLocation runs, so locationSuccess and row clicks find it
     * set.
     */
    private lateinit var aMap: AMap
    private val adapter by lazy { LocationAdapter() }
    /**
     * The current client; startLocation destroys the previous one first, so repeated taps do not
     * stack clients.
     */
    private var locationClient: AMapLocationClient? = null

    override fun getViewBinding(): ActivityLocationBinding {
        return ActivityLocationBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // MapView needs the activity's lifecycle forwarded, starting here with the saved map
        // state.
        binding.mapView.onCreate(savedInstanceState)
    }

    override fun initView() {
        aMap = binding.mapView.map
        aMap.uiSettings.isZoomControlsEnabled = false
        binding.rlvLocations.layoutManager = LinearLayoutManager(this)
        binding.rlvLocations.adapter = adapter
        adapter.setOnItemClickListener { _, _, position ->
            adapter.data.forEachIndexed { index, item -> item.isSelect = index == position }
            adapter.notifyDataSetChanged()
            val item = adapter.getItem(position)
            aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(LatLng(item.latitude, item.longitude), 18F))
        }
        binding.tvCancel.setOnClickListener { finish() }
        binding.ivMyLocation.setOnClickListener { startLocation() }
        binding.tvSendPosition.setOnClickListener {
            // Nothing is sent while no row is selected, such as before the first successful fix.
            val item = adapter.data.firstOrNull { it.isSelect } ?: return@setOnClickListener
            val intent = Intent()
            intent.putExtra("address", item.address)
            intent.putExtra("latitude", item.latitude)
            intent.putExtra("longitude", item.longitude)
            setResult(RESULT_OK, intent)
            finish()
        }
        startLocation()
    }

    private fun startLocation() {
        binding.progress.visibility = View.VISIBLE
        locationClient?.onDestroy()
        val client = AMapLocationClient(this)
        locationClient = client
        val option = AMapLocationClientOption()
        option.locationMode = AMapLocationClientOption.AMapLocationMode.Hight_Accuracy
        option.isOnceLocation = true
        client.setLocationOption(option)
        client.setLocationListener { location ->
            client.stopLocation()
            binding.progress.visibility = View.GONE
            // AMap reports success as errorCode 0; a null or failed result keeps the current list
            // and only shows a toast.
            if (location != null && location.errorCode == 0) {
                locationSuccess(location)
            } else {
                ToastUtils.show("定位失败，请重新定位")
            }
        }
        client.startLocation()
    }

    /**
     * 定位成功：移动地图，列出当前位置
     */
    fun locationSuccess(location: AMapLocation) {
        val latLng = LatLng(location.latitude, location.longitude)
        aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, 18F))
        // The address is just the coordinates, e.g. 39.9 and 116.4 give "39.9,116.4"; the row
        // starts selected so Send works without a tap.
        val item = PositionItem(
            poiName = "我的位置",
            address = "${location.latitude},${location.longitude}",
            latitude = location.latitude,
            longitude = location.longitude,
            isMyLocation = true,
            isSelect = true
        )
        // Replaces the whole list, so a new fix drops the earlier row.
        adapter.setList(listOf(item))
    }

    override fun onResume() {
        super.onResume()
        binding.mapView.onResume()
    }

    override fun onPause() {
        super.onPause()
        binding.mapView.onPause()
    }

    override fun onDestroy() {
        super.onDestroy()
        locationClient?.onDestroy()
        locationClient = null
        binding.mapView.onDestroy()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Lets MapView save its state for the restore in onCreate.
        binding.mapView.onSaveInstanceState(outState)
    }

    override fun isObserveLoading(): Boolean {
        return false
    }
}
