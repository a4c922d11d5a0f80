/*
 * Listens to a VerifyCodeDialog and reruns ChangeAccountViewModel.login with the captured context
 * and user info plus the entered code, while cancel does nothing.
 */
package com.lorrevel.module_mine.viewmodel

import android.content.Context
import com.lorrevel.common_base.bean.UserInfo
import com.lorrevel.common_base.dialog.VerifyCodeDialog

class ChangeAccountViewModelLoginClosure1x4x1 internal constructor(
    private val viewModel: ChangeAccountViewModel,
    private val context: Context,
    private val userInfo: UserInfo
) : VerifyCodeDialog.OnClickBottomListener {
    override fun onPositiveClick(code: String) {
        viewModel.login(context, userInfo, code)
    }

    override fun onNegativeClick() {

    }
}
