/*
 * Handles the two choices in the member dialog that opens when an avatar is long-pressed. One
 * choice puts the message sender's nickname and ID into the chat input, and the other forwards to
 * sendRed.
 */
package com.lorrevel.module_message.ui.fragment

import com.lorrevel.module_message.widget.AitMemberDialog
import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean

class AitClickListener(
    private val messageBean: TUIMessageBean,
    private val fragment: TUIGroupChatFragment
) :
    AitMemberDialog.OnClickListener {
    override fun clickAit() {
        val sender = messageBean.v2TIMMessage.sender
        val nickName = messageBean.v2TIMMessage.nickName
        // Nothing happens if the fragment has no chat view or input layout yet.
        fragment.chatView?.inputLayout?.addInputText(nickName, sender)
    }

    override fun clickRed(name: String, account: String) {
        fragment.chatView?.inputLayout?.sendRed(4, name, account)
    }

}
