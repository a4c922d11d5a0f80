/*
 * Reads device and app facts through the application context, fetched again on each access, and
 * converts dp to px. It also keeps the JSON list of accounts that have logged in on this device,
 * stored in Prefs.
 */
package com.lorrevel.common_base.util

import android.annotation.SuppressLint
import android.provider.Settings
import androidx.core.content.pm.PackageInfoCompat
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.lorrevel.common_base.BaseApplication
import com.lorrevel.common_base.bean.UserInfo
import com.lorrevel.common_base.ext.Prefs

object AppUtil {
    private val context get() = BaseApplication.getContext()

    //屏幕宽度（px）
    val screenWidth: Int
        get() = context.resources.displayMetrics.widthPixels

    /**
     * Adds 0.5 before truncating so positive values round to nearest: 10dp at density 2.75 gives
     * 27.5 + 0.5 = 28px.
     */
    fun dp2px(dp: Float): Int = (dp * context.resources.displayMetrics.density + 0.5f).toInt()

    val appVersionName: String
        get() = context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""

    /**
     * PackageInfoCompat returns the long version code on every API level.
     */
    val appVersionCode: Long
        get() = PackageInfoCompat.getLongVersionCode(context.packageManager.getPackageInfo(context.packageName, 0))

    //设备标识（登录、注册、图形验证码使用）
    @SuppressLint("HardwareIds")
    fun getDeviceSerial(): String =
        Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID) ?: ""

    fun getAppPackage(): String = context.packageName

    /**
     * 维护本机登录过的账号列表（Prefs "login_info_list"）
     */
    fun changeLoginInfoList(user: UserInfo, add: Boolean) {
        // An empty stored value starts a new list; otherwise the list parsed by Gson is edited and
        // written back.
        val info = Prefs.getString("login_info_list")
        val list: MutableList<UserInfo> = if (info.isEmpty()) mutableListOf()
        else Gson().fromJson(info, object : TypeToken<MutableList<UserInfo>>() {}.type)
        // Every entry with this uid is removed first, so adding moves the user to the front
        // without duplicates and removing just drops them; e.g. [A, B] with B added gives [B, A].
        list.removeAll { it.uid == user.uid }
        if (add) list.add(0, user)
        Prefs.putString("login_info_list", Gson().toJson(list))
    }
}
