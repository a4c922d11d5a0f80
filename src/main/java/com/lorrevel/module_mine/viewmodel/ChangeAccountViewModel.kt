/*
 * Switches the signed-in account: login requests a token off the main thread, stores it, fetches
 * the user profile, then getSystemConfig loads shop paths and publishes the user. Results are
 * shared through Prefs, Constants and LiveDataBus instead of being returned.
 */
package com.lorrevel.module_mine.viewmodel

import android.content.Context
import androidx.lifecycle.viewModelScope
import com.lorrevel.common_base.base.BaseViewModel
import com.lorrevel.common_base.bean.LoadingStatue
import com.lorrevel.common_base.bean.UserInfo
import com.lorrevel.common_base.bus.LiveDataBus
import com.lorrevel.common_base.constants.Constants
import com.lorrevel.common_base.ext.Prefs
import com.lorrevel.common_base.net.ServiceCreators
import com.lorrevel.common_base.util.DialogUtil
import com.google.gson.Gson
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ChangeAccountViewModel @Inject constructor() : BaseViewModel<Any>() {
    
    
    fun login(context: Context, uerInfo: UserInfo, authCode: String = "") {
        // The phone is saved before the request starts, so it stays stored even when login fails.
        Prefs.putString("login_phone", uerInfo.tel)
        viewModelScope.launch {
            loading.value = LoadingStatue.LOADING
            // logined is null when either the token or the profile comes back without data,
            // because only the full success path reaches getSystemConfig; both cases open the
            // verify-code dialog below.
            val logined = withContext(
                Dispatchers.IO,
                ChangeAccountViewModelLoginInvokeSuspendInlinedApiCallClosure1x1(
                    true,
                    this@ChangeAccountViewModel,
                    ChangeAccountViewModelLoginClosure1x2(),
                    authCode,
                    this@ChangeAccountViewModel,
                    uerInfo
                )
            ).data?.apply {
                Prefs.putString("TOKEN", this)
                Prefs.putString("login_ignore", uerInfo.userIgnore)
            }?.let {
                //获取用户信息
                loading.value = LoadingStatue.LOADING
                withContext(
                    Dispatchers.IO,
                    ChangeAccountViewModelLoginClosure1x1(true, this@ChangeAccountViewModel, null, this@ChangeAccountViewModel)
                ).data?.let {
                    // The caller's userIgnore is copied onto the fetched profile, so the saved
                    // JSON keeps it.
                    it.userIgnore = uerInfo.userIgnore
                    getSystemConfig(it)
                }
            }
            if (null == logined) {
                DialogUtil.showVerifyCodeDialog(
                    context,
                    uerInfo.tel,
                    listener = ChangeAccountViewModelLoginClosure1x4x1(this@ChangeAccountViewModel, context, uerInfo)
                )
            }
        }
    }
    private fun getSystemConfig(userInfo: UserInfo) {
        viewModelScope.launch {
            apiCall(false) { ServiceCreators.service.getSystemConfig(encodeData()) }.data?.let {
                // Needs at least three entries, each with a path key: index 2 is home, 1 is cart
                // and 0 is order center. A missing key throws.
                Constants.BASE_SHOP_HOME=it[2]["path"]!!
                Constants.SHOP_SHOP_CART=it[1]["path"]!!
                Constants.SHOP_ORDER_CENTER=it[0]["path"]!!
                Constants.sLoginbean=userInfo
                val jsonData=  Gson().toJson(userInfo)
                Prefs.putString("login_info", jsonData)
                // Observers of change_account get the profile only after the shop paths and
                // login_info are stored.
                LiveDataBus.get().with("change_account").value = userInfo
            }
        }
    }
}
