/*
 * Posts runnables through one shared main-thread Handler; they run later, even when posted from
 * the main thread.
 */
package com.lorrevel.common_base.util

import android.os.Handler
import android.os.Looper

object TaskUtil {
    private val mainHandler = Handler(Looper.getMainLooper())

    fun postOnUiThread(r: Runnable) {
        mainHandler.post(r)
    }
}
