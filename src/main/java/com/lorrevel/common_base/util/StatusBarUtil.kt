/*
 * Sets the activity window's status-bar colour, from a resource, as transparent, or as a colour
 * darkened by a black overlay. It also switches the flag that turns status-bar icons dark.
 */
package com.lorrevel.common_base.util

import android.app.Activity
import android.graphics.Color
import android.view.View
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

object StatusBarUtil {

    /**
     * 状态栏颜色与图标深浅
     * @param translucent 透明状态栏
     * @param darkIcons 深色图标（浅色背景）
     */
    fun setStatusBarMode(activity: Activity, translucent: Boolean, darkIcons: Boolean, @ColorRes color: Int) {
        val window = activity.window
        window.statusBarColor = if (translucent) Color.TRANSPARENT else ContextCompat.getColor(activity, color)
        val flags = window.decorView.systemUiVisibility
        // Only the LIGHT_STATUS_BAR bit is set or cleared; the other systemUiVisibility flags on
        // the decor view are kept.
        window.decorView.systemUiVisibility = if (darkIcons) flags or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        else flags and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
    }

    /**
     * 状态栏颜色，alpha 为叠加的黑色透明度（0~255）
     */
    fun setColor(activity: Activity, @ColorInt color: Int, alpha: Int) {
        // Scales each channel by 1 - alpha/255, so 255 gives black and 0 keeps the colour; e.g.
        // red 200 with alpha 51 gives 160. Color.rgb drops the colour's own alpha.
        val a = 1 - alpha / 255f
        activity.window.statusBarColor =
            Color.rgb((Color.red(color) * a).toInt(), (Color.green(color) * a).toInt(), (Color.blue(color) * a).toInt())
    }

    fun setStatusBarColor(activity: Activity, @ColorRes color: Int) {
        activity.window.statusBarColor = ContextCompat.getColor(activity, color)
    }
}
