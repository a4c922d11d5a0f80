/*
 * Listener for the verify-code dialog: confirming retries login with the entered code, while
 * dismissing does nothing.
 */
package com.lorrevel.taoyi.viewmodel

import android.content.Context
import com.lorrevel.common_base.dialog.VerifyCodeDialog

class SplashViewModelLoginClosure1x4x1 internal constructor(
    private val viewModel: SplashViewModel,
    private val context: Context
) : VerifyCodeDialog.OnClickBottomListener {
    override fun onPositiveClick(code: String) {
        viewModel.login(context, code)
    }

    override fun onNegativeClick() {

    }
}
