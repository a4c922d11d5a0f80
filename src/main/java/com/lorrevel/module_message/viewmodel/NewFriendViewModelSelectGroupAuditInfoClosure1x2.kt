/*
 * Error callback that ignores the code and message and publishes an empty list to the view model's
 * liveData.
 */
package com.lorrevel.module_message.viewmodel

import com.lorrevel.common_base.base.BaseViewModel

class NewFriendViewModelSelectGroupAuditInfoClosure1x2 internal constructor(private val viewModel: NewFriendViewModel) : BaseViewModel.ErrorCallback {

    override fun callback(errCode: Int, msg: String) {
        viewModel.liveData.value = ArrayList()
    }
}
