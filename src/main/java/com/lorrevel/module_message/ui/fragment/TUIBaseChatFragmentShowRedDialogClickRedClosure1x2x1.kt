/*
 * Asks the server to grab the red packet, stores the reply in the shared AtomicReference, then
 * runs the follow-up step on the main thread. The reply is set before that step starts, so the
 * step can read it from the same reference.
 */
package com.lorrevel.module_message.ui.fragment

import com.lorrevel.common_base.bean.HttpResult
import com.lorrevel.common_base.net.ServiceCreators
import com.tencent.qcloud.tuikit.tuichat.bean.message.RedPacketMessageBean
import java.util.TreeMap
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

class TUIBaseChatFragmentShowRedDialogClickRedClosure1x2x1(private val robP2PRedPackage: AtomicReference<HttpResult<TreeMap<String, String>>?>, private val fragment: TUIBaseChatFragment, private val messageInfo: RedPacketMessageBean, private val localJson: JSONObject) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {

                // The request body is the fragment's encodeData applied to a JSON object that
                // holds only the packet's rid.
                robP2PRedPackage.set(ServiceCreators.getService().robRedPackage(
                    fragment.encodeData(JSONObject().apply {
                        put("rid", messageInfo.redPacketBean.rid)
                    })
                ) as HttpResult<TreeMap<String, String>>)


            withContext(Dispatchers.Main, TUIBaseChatFragmentShowRedDialogClickRedClosure1x2x1x2(fragment, robP2PRedPackage, messageInfo, localJson))
        } catch (e: Exception) {
            // This catch covers both the request and the main-thread step. On any exception the
            // dialog's animation stops.
            fragment.mRedDialog?.stopAnim()
        }
    }
}
