/*
 * Routes click and long-press events from the group chat message list back to the owning fragment.
 * A tap on a message is handled according to the type of its message bean. A tap on your own
 * avatar opens your personal info page. A tap on another member's avatar first fetches group info,
 * then checks friendship through UserIconClickCallback, which calls goToFriendProfile. Long
 * presses show either the item popup menu or the mention dialog, and a recalled text message can
 * be put back into the input.
 */
package com.lorrevel.module_message.ui.fragment

import android.os.Bundle
import android.view.View
import com.lorrevel.common_base.util.PageJumpUtil
import com.lorrevel.module_message.widget.AitMemberDialog
import com.hjq.toast.ToastUtils
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.qcloud.tuicore.TUICore
import com.tencent.qcloud.tuikit.tuichat.bean.message.BusinessCardMessageBean
import com.tencent.qcloud.tuikit.tuichat.bean.message.LocationMessageBean
import com.tencent.qcloud.tuikit.tuichat.bean.message.RedPacketMessageBean
import com.tencent.qcloud.tuikit.tuichat.bean.message.RedPacketTipMessageBean
import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean
import com.tencent.qcloud.tuikit.tuichat.bean.message.TextMessageBean
import com.tencent.qcloud.tuikit.tuichat.bean.message.TransferMessageBean
import com.tencent.qcloud.tuikit.tuichat.ui.interfaces.OnItemClickListener
import com.tencent.qcloud.tuikit.tuichat.util.TUIChatLog
import java.util.concurrent.atomic.AtomicReference

class TUIGroupChatFragmentInitViewClosure(private val fragment: TUIGroupChatFragment) : OnItemClickListener {
    override fun onMessageClick(view: View, position: Int, messageInfo: TUIMessageBean) {
        // Only the listed types react to a tap. Any other bean, such as plain text, does nothing,
        // and red-packet tip messages return without action.
        when (messageInfo) {
            is TransferMessageBean -> fragment.clickTransfer(position, messageInfo)
            is RedPacketMessageBean -> fragment.clickRedPacket(position, messageInfo)
            is RedPacketTipMessageBean -> return
            is BusinessCardMessageBean -> fragment.clickBusiness(position, messageInfo)
            is LocationMessageBean -> fragment.clickLocation(messageInfo)
        }
    }

    /**
     * The popup menu is given position - 1, which is the same offset that onTextSelected uses.
     */
    override fun onMessageLongClick(view: View, position: Int, messageBean: TUIMessageBean) {
        //通过PopUi来展示要长按的消息
        fragment.chatView?.messageLayout?.showItemPopMenu(position - 1, messageBean, view)
    }

    override fun onUserIconClick(view: View, position: Int, messageBean: TUIMessageBean?) {
        if (messageBean != null) {
            // For your own avatar, the personal info page opens with isFromChat set, and no group
            // lookup is done.
            if (V2TIMManager.getInstance().loginUser == messageBean.sender) {
                val map = mutableMapOf<String, Any>()
                map["isFromChat"] = true
                PageJumpUtil.startActivity(
                    "/module_mine/personal_info",
                    map
                )
            } else {
                // In a group, a red-packet message shows the profile for the packet's uid instead
                // of the sender's. The reference is shared with the callback, which reads it after
                // the asynchronous steps.
                val userId = AtomicReference<String?>()
                userId.set(messageBean.sender)
                if (messageBean.isGroup) {
                    if (messageBean is RedPacketMessageBean) {
                        userId.set(messageBean.redPacketBean.uid)
                    }
                }
                // The profile itself is opened later, from UserIconClickCallback.
                fragment.getGroupInfo(
                    UserIconClickCallback(
                        messageBean,
                        userId,
                        this@TUIGroupChatFragmentInitViewClosure
                    )
                )
            }
        }
    }

    /**
     * Opens the friend profile for a group member. A non-friend is blocked with a group-protection
     * toast when the fragment flags protection and the local user cannot manage the group.
     * groupInfo must be set, because its id and owner are read with !!.
     */
    internal fun goToFriendProfile(
        sender: String,
        isFriend: Boolean,
    ) {
        if (!isFriend && fragment.isShowProtectToast && !fragment.isCanManagerGroup) {
            ToastUtils.show("本群开启了群保护功能，暂不可查看")
            return
        }
        val bundle = Bundle().apply {
            putString("chatId", sender)
            putString("groupId", fragment.groupInfo!!.id)
            putBoolean(
                "isFromGroup",
                true
            )
            putInt("selfRole", fragment.selfRole)
            putInt("lookUserRole", 200)
        }
        // lookUserRole starts at 200. It becomes 300 if sender is in targetGroupMemberList, or 400
        // if that member is also the group owner. It stays 200 when the presenter or the list is
        // null.
        fragment.groupPresenter?.targetGroupMemberList?.forEach {
            if (it == sender) {
                bundle.putInt(
                    "lookUserRole",
                    if (fragment.groupInfo!!.owner == sender) 400 else 300
                )
            }
        }
        TUICore.startActivity(
            "FriendProfileActivity",
            bundle
        )
    }

    override fun onUserIconLongClick(
        view: View,
        position: Int,
        messageBean: TUIMessageBean
    ) {
        // Opens the mention dialog for the pressed sender, and AitClickListener handles the option
        // the user picks.
        AitMemberDialog(
            fragment.context,
            messageBean.v2TIMMessage.nickName,
            messageBean.v2TIMMessage.sender,
            AitClickListener(messageBean, fragment)
        ).show()
    }

    override fun onRecallClick(view: View, position: Int, messageInfo: TUIMessageBean) {
        //开发者可以在此处理撤回事件，例如收集统计数据，监听撤回等
    }

    /**
     * Only msgType 1 is re-edited, by appending the recalled text element's text to the input. Any
     * other type is only logged as an error.
     */
    override fun onReEditRevokeMessage(view: View, position: Int, messageInfo: TUIMessageBean) {
        //重新编辑撤回的消息
        if (messageInfo.msgType == 1) {
            fragment.chatView?.inputLayout?.appendText(messageInfo.v2TIMMessage.textElem.text)
        } else {
            TUIChatLog.e(TUIGroupChatFragment.TAG, "error type: ${messageInfo.msgType}")
        }

    }

    /**
     * Marks the row as selected, then shows the same popup menu as a long press, using the same
     * position offset. The selected text is only logged, and only for a TextMessageBean.
     */
    override fun onTextSelected(view: View, position: Int, messageInfo: TUIMessageBean) {

        if (messageInfo is TextMessageBean) {
            TUIChatLog.d(
                TUIGroupChatFragment.TAG,
                "chatfragment onTextSelected selectedText = " + messageInfo.selectText
            )
        }
        fragment.chatView?.messageLayout?.setSelectedPosition(position)

        fragment.chatView?.messageLayout?.showItemPopMenu(
            position - 1,
            messageInfo,
            view
        )

    }

    override fun onDealGroupApply(isAgree: Boolean, messageInfo: TUIMessageBean?) {
    }
}
