/*
 * Error callback that ignores its code and message, blanks both stored login preferences, then
 * calls the view model's goLogin.
 */
package com.lorrevel.taoyi.viewmodel

import com.lorrevel.common_base.base.BaseViewModel
import com.lorrevel.common_base.ext.Prefs

class SplashViewModelLoginClosure1x2 internal constructor(private val viewModel: SplashViewModel) :
    BaseViewModel.ErrorCallback {
    override fun callback(errCode: Int, msg: String) {
        Prefs.putString("login_phone", "")
        Prefs.putString("login_ignore", "")
        viewModel.goLogin()
    }
}
