/*
 * Date helpers: one pattern constant, the current epoch time in milliseconds, and the present
 * moment formatted with a given pattern.
 */
package com.lorrevel.common_base.pickers.util

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object DateDeal {
    const val YYYY_MM_dd = "yyyy-MM-dd"

    val currentTime: Long
        get() = System.currentTimeMillis()

    fun formatDate(pattern: String): String = SimpleDateFormat(pattern, Locale.getDefault()).format(Date())
}
