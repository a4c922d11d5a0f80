/*
 * Writes debug and error messages to the Android log under one fixed tag shared by both methods.
 */
package com.lorrevel.common_base.pickers.util;

import android.util.Log;

public class LogUtils {
    private static final String TAG = "taoyi";

    public static void debug(String message) {
        Log.d(TAG, message);
    }

    public static void error(String message) {
        Log.e(TAG, message);
    }
}
