/*
 * A suspend block run after the grab request. It stops and closes the red packet dialog, then acts
 * on the response stored in the shared reference.
 */
package com.lorrevel.module_message.ui.fragment

import com.hjq.toast.ToastUtils
import com.lorrevel.common_base.bean.HttpResult
import com.tencent.qcloud.tuikit.tuichat.bean.message.RedPacketMessageBean
import java.util.TreeMap
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope
import org.json.JSONObject

// The red packet was opened: keep "grabbed" in the message and show the detail
class TUIBaseChatFragmentShowRedDialogClickRedClosure1x2x1x2(
    private val fragment: TUIBaseChatFragment,
    private val robP2PRedPackage: AtomicReference<HttpResult<TreeMap<String, String>>?>,
    private val messageInfo: RedPacketMessageBean,
    private val localJson: JSONObject
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Both calls are skipped when mRedDialog is null. The spin started by the dialog's open
        // button is cleared before the dialog is dismissed.
        fragment.mRedDialog?.stopAnim()
        fragment.mRedDialog?.dismiss()
        val result = robP2PRedPackage.get()
        // Only code 200 counts as success. A null result or any other code falls through to the
        // toast.
        if (result != null && result.code == 200) {
            localJson.put("status", 1)
            // status 1 is put into localJson before changeLocalCustomData so the stored message
            // carries it, and then the detail page opens.
            fragment.changeLocalCustomData(messageInfo, localJson)
            fragment.goRedDetail(messageInfo)
        } else {
            // With a null result, the toast is given an empty message.
            ToastUtils.show(result?.msg ?: "")
        }
    }
}
