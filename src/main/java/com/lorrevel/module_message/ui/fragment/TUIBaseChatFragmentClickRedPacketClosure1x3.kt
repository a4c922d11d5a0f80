/*
 * A suspend block that, when run in a coroutine, hands the red packet message, the JSON object and
 * the response held in the shared reference to the fragment's showRedDialog.
 */
package com.lorrevel.module_message.ui.fragment

import com.lorrevel.common_base.bean.HttpResult
import com.tencent.qcloud.tuikit.tuichat.bean.message.RedPacketMessageBean
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope
import org.json.JSONObject

// Shows what the red packet's state allows
class TUIBaseChatFragmentClickRedPacketClosure1x3(
    private val fragment: TUIBaseChatFragment,
    private val messageInfo: RedPacketMessageBean,
    private val redPackage: AtomicReference<HttpResult<Int>?>,
    private val json: JSONObject
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The reference is read only now, so the dialog gets whatever an earlier step stored
        // there, which may be null.
        fragment.showRedDialog(messageInfo, redPackage.get(), json)
    }
}
