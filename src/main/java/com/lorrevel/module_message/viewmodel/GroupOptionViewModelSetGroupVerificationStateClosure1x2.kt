package com.lorrevel.module_message.viewmodel

import com.lorrevel.common_base.base.BaseViewModel
import com.lorrevel.common_base.util.TaskUtil

/**
 * On failure, reports the requested verification state back to the caller on the UI thread.
 */
class GroupOptionViewModelSetGroupVerificationStateClosure1x2 internal constructor(private val callback: GroupOptionViewModel.Callback,private val isOpen: Int) : BaseViewModel.ErrorCallback {
    override fun callback(errCode: Int, msg: String) {

        TaskUtil.postOnUiThread {
            this.callback.callback(isOpen==1)
        }
    }
}
