/*
 * Reports whether the active network is connected; having no active network counts as false.
 */
package com.lorrevel.common_base.util

import android.content.Context
import android.net.ConnectivityManager

object NetWorkUtil {
    fun isNetworkAvailable(context: Context): Boolean {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        return manager.activeNetworkInfo?.isConnected == true
    }
}
