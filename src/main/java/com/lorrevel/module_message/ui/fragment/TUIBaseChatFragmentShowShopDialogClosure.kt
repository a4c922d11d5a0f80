/*
 * Dialog listener whose confirm button opens /main/main in a new task and clears the old back
 * stack. Its cancel button does nothing.
 */
package com.lorrevel.module_message.ui.fragment

import android.content.Intent
import com.alibaba.android.arouter.launcher.ARouter
import com.lorrevel.common_base.dialog.AccountCancellationDialog

class TUIBaseChatFragmentShowShopDialogClosure : AccountCancellationDialog.OnClickBottomListener {
    override fun onPositiveClick() {
        ARouter.getInstance().build("/main/main").withFlags(
            Intent.FLAG_ACTIVITY_NEW_TASK or
                    Intent.FLAG_ACTIVITY_CLEAR_TASK).navigation()
    }

    override fun onNegativeClick() {
    }
}
