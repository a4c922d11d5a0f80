/*
 * Confirm handler for a dialog. It posts the group ID on the delete_group_session bus channel and
 * finishes the host activity. Cancel does nothing.
 */
package com.lorrevel.module_message.ui.fragment

import com.lorrevel.common_base.bus.LiveDataBus
import com.lorrevel.common_base.util.DialogUtil

class TUIGroupChatFragmentObserveViewModelClosure1x1(private val fragment: TUIGroupChatFragment) :
    DialogUtil.DialogOnClick {
    override fun confirm() {
        fragment.activity?.apply {
            // 更新会话列表
            LiveDataBus.get().with("delete_group_session").value = fragment.groupInfo!!.id
            finish()
        }

    }

    override fun cancel() {

    }
}
