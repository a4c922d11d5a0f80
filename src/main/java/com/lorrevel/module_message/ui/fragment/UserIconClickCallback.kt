/*
 * Runs the second step of an avatar tap. On a background thread it asks ContactProvider whether
 * the member is a friend, then opens the profile for the ID held in the shared reference. A lookup
 * error is treated as not a friend.
 */
package com.lorrevel.module_message.ui.fragment

import com.tencent.qcloud.tuicore.component.interfaces.IUIKitCallback
import com.tencent.qcloud.tuicore.util.ThreadHelper
import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean
import com.tencent.qcloud.tuikit.tuicontact.bean.ContactItemBean
import com.tencent.qcloud.tuikit.tuicontact.model.ContactProvider
import java.util.concurrent.atomic.AtomicReference

class UserIconClickCallback(
    private val messageBean: TUIMessageBean,
    private val userId: AtomicReference<String?>,
    private val listener: TUIGroupChatFragmentInitViewClosure
) : TUIGroupChatFragment.Callback {
    override fun callback() {
        val contactBean = ContactItemBean()
        contactBean.nickName = messageBean.nickName
        contactBean.id = userId.get()
        ThreadHelper.INST.execute {
            // userId may already hold a red-packet uid. In that case the contact carries that ID,
            // while the friendship query still passes the original sender.
            ContactProvider.isFriend(
                messageBean.sender,
                contactBean,
                object : IUIKitCallback<Boolean> {
                    override fun onSuccess(data: Boolean) {
                        listener.goToFriendProfile(userId.get()!!, data)
                    }

                    override fun onError(module: String?, errCode: Int, errMsg: String?) {
                        listener.goToFriendProfile(userId.get()!!, false)
                    }
                })
        }
    }
}
