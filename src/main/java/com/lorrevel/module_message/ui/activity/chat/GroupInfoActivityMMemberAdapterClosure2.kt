/*
 * Factory function object that returns a new GroupInfoAdapter each time it is invoked and shares
 * no state.
 */
package com.lorrevel.module_message.ui.activity.chat

import com.lorrevel.module_message.adapter.GroupInfoAdapter

internal object GroupInfoActivityMMemberAdapterClosure2 : () -> GroupInfoAdapter {
    override fun invoke(): GroupInfoAdapter {
        return GroupInfoAdapter()
    }
}
