/*
 * A suspend block that requests the detail of the clicked transfer and leaves the response in a
 * shared AtomicReference. Code that runs after it reads the reference, since the block itself
 * returns nothing.
 */
package com.lorrevel.module_message.ui.fragment

import com.lorrevel.common_base.bean.HttpResult
import com.lorrevel.common_base.bean.TransferDetail
import com.lorrevel.common_base.net.ServiceCreators
import com.tencent.qcloud.tuikit.tuichat.bean.message.TransferMessageBean
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope
import org.json.JSONObject

// Loads the detail of the clicked transfer
class TUIBaseChatFragmentClickTransferClosure1x1(
    private val fragment: TUIBaseChatFragment,
    private val messageInfo: TransferMessageBean,
    private val transferResult: AtomicReference<HttpResult<TransferDetail>?>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The request body holds the message's tpid and a deviceType of "1". It passes through the
        // fragment's encodeData before getTransferDetail, and the response is cast to
        // HttpResult<TransferDetail> before it is stored.
        transferResult.set(ServiceCreators.service.getTransferDetail(fragment.encodeData(JSONObject().apply {
            put("tpid", messageInfo.tpid)
            put("deviceType", "1")
        })) as HttpResult<TransferDetail>)
    }
}
