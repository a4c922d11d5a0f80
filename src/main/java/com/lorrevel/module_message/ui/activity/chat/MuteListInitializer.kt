/*
 * Factory returning a new, empty list of group members on each call, exposed as a read-only List.
 */
package com.lorrevel.module_message.ui.activity.chat

import com.tencent.qcloud.tuikit.tuigroup.bean.GroupMemberInfo

internal object MuteListInitializer : () -> List<GroupMemberInfo> {
    override fun invoke(): List<GroupMemberInfo> {
        return ArrayList()
    }
}
