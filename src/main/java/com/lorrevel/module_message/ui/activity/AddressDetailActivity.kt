/*
 * Shows a place passed in through the intent extras on a map, with its address text and a needle
 * marker, and also marks the device's own position. initView sets up the map and starts a one-shot
 * location request. getCurrentLocation passes each fix to locationSuccess, which adds or moves a
 * pulsing dot and moves the camera. The first automatic fix keeps the camera on the passed-in
 * place, while a fix asked for with the location button centers on the device.
 */
package com.lorrevel.module_message.ui.activity

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.amap.api.location.AMapLocationListener
import com.amap.api.maps.AMap
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.Marker
import com.amap.api.maps.model.MarkerOptions
import com.amap.api.maps.model.animation.AlphaAnimation
import com.lorrevel.common_base.base.BaseActivity
import com.lorrevel.common_base.base.BaseViewModel
import com.lorrevel.module_message.R
import com.lorrevel.module_message.databinding.ActivityAddressDetailBinding
import com.hjq.toast.ToastUtils

class AddressDetailActivity : BaseActivity<ActivityAddressDetailBinding, BaseViewModel<Any>>() {
    private val address: String? by lazy {
        intent.getStringExtra("address")
    }
    /**
     * Missing coordinate extras fall back to 0.0, so the place is shown at 0,0 instead of failing.
     */
    private val longitude: Double by lazy {
        intent.getDoubleExtra("longitude",0.0)
    }
    private val latitude: Double by lazy {
        intent.getDoubleExtra("latitude",0.0)
    }
    /**
     * The passed-in place, built in initView; locationSuccess reads it when isFirst is true, so
     * initView must have run first.
     */
    private lateinit var dLatLng: LatLng
    private lateinit var aMap: AMap
    private var isTouch = false
    private lateinit var centerMaker: Marker
    /**
     * The device-position dot. It is null until the first successful fix and is reused after that.
     */
    private var marker: Marker? = null
    override fun getViewBinding(): ActivityAddressDetailBinding {
        return ActivityAddressDetailBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Passing the saved state lets the map view restore what it saved in onSaveInstanceState.
        binding.mapView.onCreate(savedInstanceState)
    }
    override fun initView() {
        binding.layoutTop.tvTitle.text="位置详情"
        dLatLng = LatLng(latitude,longitude)
        aMap = binding.mapView.map
        //隐藏缩放按钮
        aMap.uiSettings.isZoomControlsEnabled = false
        //隐藏指南针
        aMap.uiSettings.isCompassEnabled = false
        aMap.uiSettings.isMyLocationButtonEnabled = false
        aMap.uiSettings.logoBottomMargin = -80
        aMap.isMyLocationEnabled = false
        binding.ivMyLocation.setOnClickListener {
            getCurrentLocation {
                locationSuccess(it,false)
            }
        }
        // Runs at startup with isFirst true, so the dot goes to the device position but the camera
        // zooms to the passed-in place.
        getCurrentLocation {
            locationSuccess(it,true)
        }
        binding.tvAddress.text=address
        //定位图标
        val markerView = LayoutInflater.from(this).inflate(R.layout.marker_position_needle,binding.mapView,false)
        val options: MarkerOptions = MarkerOptions().icon(BitmapDescriptorFactory.fromView(markerView))
        // A draggable needle at the passed-in place, kept apart from the device dot.
        centerMaker = aMap.addMarker(
            options.position(dLatLng).draggable(true).title("").snippet("")
        )
    }
    /**
     * 定位
     */
    private fun getCurrentLocation(success: (location: AMapLocation) -> Unit) {
        // Each call makes a new client that asks for a single fix; the listener stops it when that
        // fix arrives.
        val mLocationClient = AMapLocationClient(this)
        val option = AMapLocationClientOption()
        // 使用高精度模式定位
        option.locationMode =
            AMapLocationClientOption.AMapLocationMode.Hight_Accuracy
        //设置定位请求超时时间，单位是毫秒
        option.httpTimeOut = 20000
        // 禁止启动缓存定位
        option.isLocationCacheEnable = false
        //设置只定位一次
        option.isOnceLocation = true
        // 设置定位参数
        mLocationClient.setLocationOption(option)
        // 启动定位
        mLocationClient.startLocation()
        // 接收定位结果
        val mLocationListener = AMapLocationListener { location ->
            mLocationClient.stopLocation()
            // An error code of 0 marks a usable fix. A null result or any other code only shows a
            // toast, and nothing is drawn.
            if (location != null && location.errorCode == 0) {
                success(location)
            } else {
                ToastUtils.show("定位失败，请重新定位")
            }
        }
        mLocationClient.setLocationListener(mLocationListener)
    }
    /**
     * 定位成功回调
     */
    fun locationSuccess(location: AMapLocation, isFirst: Boolean) {
        val latLng = LatLng(location.latitude, location.longitude)
        // The first fix creates the dot. Later fixes, such as each tap of the location button,
        // only move it.
        if (marker == null) {
            val markerView: View = LayoutInflater.from(this).inflate(R.layout.marker_location_point,binding.mapView,false)
            val options: MarkerOptions =MarkerOptions().position(latLng).title("").snippet("").icon(BitmapDescriptorFactory.fromView(markerView))
            marker = aMap.addMarker(options)
            // Each pass of the fade goes from full to 0.2 alpha over 1000 ms.
            val alphaAnimation = AlphaAnimation(1f, 0.2f)
            alphaAnimation.duration = 1000
            alphaAnimation.repeatCount = -1
            alphaAnimation.repeatMode = 2
            marker?.setAnimation(alphaAnimation)
            marker?.startAnimation()
        } else {
            marker!!.position = latLng
        }
        // The zoom is 18 either way. isFirst picks the passed-in place; otherwise the camera goes
        // to the new fix.
        aMap.animateCamera(
            CameraUpdateFactory.newLatLngZoom(
                if (isFirst) dLatLng else latLng,
                18F
            )
        )
    }


    /**
     * Each lifecycle override calls super first and then passes the event on to the map view.
     */
    override fun onResume() {
        super.onResume()
        binding.mapView.onResume()
    }

    override fun onDestroy() {
        super.onDestroy()
        binding.mapView.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        binding.mapView.onPause()
    }

    //在activity执行onSaveInstanceState时执行mMapView.onSaveInstanceState (outState)，保存地图当前的状态
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        binding.mapView.onSaveInstanceState(outState)
    }

    override fun isObserveLoading(): Boolean {
        return false
    }
}
