package com.lorrevel.module_message.widget

import android.content.Context
import android.util.AttributeSet
import com.amap.api.maps.MapView

/**
 * 布局中使用的高德地图控件
 */
class MyMapView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : MapView(context, attrs)
