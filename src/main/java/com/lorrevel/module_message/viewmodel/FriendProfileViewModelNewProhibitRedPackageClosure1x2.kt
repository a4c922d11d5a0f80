/*
 * Undoes a switch row's toggle when the related view model request reports an error.
 */
package com.lorrevel.module_message.viewmodel

import com.lorrevel.common_base.base.BaseViewModel
import com.lorrevel.common_base.util.TaskUtil
import com.tencent.qcloud.tuicore.component.LineControllerView

class FriendProfileViewModelNewProhibitRedPackageClosure1x2 internal constructor(private val view:LineControllerView):BaseViewModel.ErrorCallback {
    override fun callback(errCode: Int, msg: String) {
        // revert the switch, the change failed
        TaskUtil.postOnUiThread {
            view.isChecked = !view.isChecked
        }
    }
}
