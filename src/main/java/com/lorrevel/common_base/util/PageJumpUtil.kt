/*
 * Builds and launches ARouter navigations: a generic helper copies a map of extras onto the route
 * by runtime type and then starts it either plainly or from an activity with a request code, while
 * a second helper opens a fixed route filled from the stored login object.
 */
package com.lorrevel.common_base.util

import android.app.Activity
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.launcher.ARouter
import com.lorrevel.common_base.constants.Constants

// 全局页面跳转
object PageJumpUtil {

    fun startActivity(route: String, map: Map<String, Any?>? = null, activity: Activity? = null, fragment: Fragment? = null, requestCode: Int = 0x11) {
        val callback = ARouter.getInstance().build(route)
        if (map != null && map.isNotEmpty()) {
            map.entries.forEach {
                // Only the listed types are forwarded; null values and any other type are dropped
                // without an error.
                when (it.value) {
                    is Int -> callback.withInt(it.key, it.value as Int)
                    is String -> callback.withString(it.key, it.value as String)
                    is Boolean -> callback.withBoolean(it.key, it.value as Boolean)
                    is Float -> callback.withFloat(it.key, it.value as Float)
                    is Double -> callback.withDouble(it.key, it.value as Double)
                    is ArrayList<*> -> callback.withStringArrayList(it.key, it.value as ArrayList<String>)
                }
            }
        }

        // The request code reaches the router only when an activity is given, so plain calls
        // ignore it.
        if (activity == null)
            callback.navigation()
        else
            callback.navigation(activity, requestCode)
    }

    fun startQrCodeActivity() {
        // With no stored login object, the call does nothing.
        if(Constants.sLoginbean != null){
            ARouter.getInstance()
                .build("/module_message/qr_code")
                .withString("userid", Constants.sLoginbean!!.uid)
                .withString("im_id", Constants.sLoginbean!!.imNam)
                .withString("userAvatar",Constants.sLoginbean!!.headUrl)
                .withString("nickName",Constants.sLoginbean!!.nam)
                .withInt("sex", Constants.sLoginbean!!.sex?: 3)
                .navigation()
        }
    }

}
