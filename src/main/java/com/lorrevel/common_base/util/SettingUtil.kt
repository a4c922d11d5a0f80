/*
 * Reads the primary theme colour and whether night mode is on, from the application context each
 * time.
 */
package com.lorrevel.common_base.util

import android.content.res.Configuration
import androidx.core.content.ContextCompat
import com.lorrevel.common_base.BaseApplication
import com.lorrevel.common_base.R

object SettingUtil {
    //主题色
    val color: Int
        get() = ContextCompat.getColor(BaseApplication.getContext(), R.color.colorPrimary)

    //是否夜间模式
    val isNightMode: Boolean
        get() = BaseApplication.getContext().resources.configuration.uiMode and
                /**
                 * The infix and binds tighter than ==, so this compares (uiMode and mask) with
                 * UI_MODE_NIGHT_YES.
                 */
                Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES
}
