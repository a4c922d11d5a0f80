/*
 * Runs as a suspend function in a coroutine to apply the server's reply to a group-invitation
 * answer. On code 200 it writes a JSON status into the message's local custom data and redraws
 * only that message's row. Any other code just shows result.msg and leaves the message as it was.
 */
package com.lorrevel.module_message.ui.fragment

import com.hjq.toast.ToastUtils
import com.lorrevel.common_base.bean.HttpResult
import com.tencent.qcloud.tuikit.tuichat.bean.message.GroupSysMessageBean
import kotlinx.coroutines.CoroutineScope
import org.json.JSONObject

// Answer to a group invitation: 1 agreed, 2 refused, kept in the message's local data
class TUIBaseChatFragmentClickGroupApplyClosure1x2x1(
    private val messageInfo: GroupSysMessageBean,
    private val result: HttpResult<Any>,
    private val isAgree: Boolean,
    private val fragment: TUIBaseChatFragment
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (result.code == 200) {
            // For example, an agreement stores {"status":1} and a refusal stores {"status":2}.
            // This replaces whatever local data the message had before.
            messageInfo.v2TIMMessage.localCustomData = JSONObject().put("status", if (isAgree) 1 else 2).toString()
            // If the fragment has no chat view or adapter, the data is still stored but no row is
            // redrawn.
            fragment.chatView?.mAdapter?.let {
                it.notifyItemChanged(it.getMessagePosition(messageInfo))
            }
        } else {
            ToastUtils.show(result.msg)
        }
    }
}
