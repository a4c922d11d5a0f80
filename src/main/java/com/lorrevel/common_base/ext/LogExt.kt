/*
 * Debug and error logging under one shared tag; the error form appends detail, or nothing when
 * detail is null.
 */
package com.lorrevel.common_base.ext

import android.util.Log

private const val TAG = "taoyi"

fun logD(msg: String) {
    Log.d(TAG, msg)
}

fun logE(msg: String, detail: String?, tr: Throwable?) {
    Log.e(TAG, "$msg ${detail ?: ""}", tr)
}
