/*
 * Rewrites the message's locally kept custom JSON with status 1, then asks the chat list to redraw
 * that message's row so its bubble shows the new state without a reload.
 */
package com.lorrevel.module_message.ui.fragment

import android.text.TextUtils
import com.lorrevel.module_message.ui.activity.redpacket.TransferAccountDetailActivity
import com.tencent.qcloud.tuikit.tuichat.bean.message.TransferMessageBean
import org.json.JSONObject

// The transfer was received on the detail page: mark the message as received
class TUIBaseChatFragmentClickTransferClosure1x2x1(
    private val messageInfo: TransferMessageBean,
    private val fragment: TUIBaseChatFragment
) : TransferAccountDetailActivity.Callback {
    override fun callback() {
        val localCustomData = messageInfo.v2TIMMessage.localCustomData
        // A null or empty localCustomData starts a fresh JSONObject. Otherwise the existing keys
        // are kept and only status is overwritten.
        val json = if (TextUtils.isEmpty(localCustomData)) JSONObject() else JSONObject(localCustomData)
        json.put("status", 1)
        messageInfo.v2TIMMessage.localCustomData = json.toString()
        // If the chat view or its adapter is null, the data is still saved but no row is redrawn.
        fragment.chatView?.mAdapter?.let {
            it.notifyItemChanged(it.getMessagePosition(messageInfo))
        }
    }
}
