/*
 * Callback for a message forward that only writes log lines under the fragment's TAG: a debug line
 * on success, and an error line with the module, code and description on failure.
 */
package com.lorrevel.module_message.ui.fragment

import com.tencent.qcloud.tuicore.component.interfaces.IUIKitCallback
import com.tencent.qcloud.tuikit.tuichat.util.TUIChatLog

// Logs the result of forwarding messages to the selected conversations
class TUIBaseChatFragmentOnActivityResultClosure : IUIKitCallback<Any?> {
    /**
     * The data passed to onSuccess is ignored.
     */
    override fun onSuccess(data: Any?) {
        TUIChatLog.d(TUIBaseChatFragment.TAG, "forwardMessage onSuccess:")
    }

    override fun onError(module: String?, errCode: Int, errMsg: String?) {
        TUIChatLog.e(TUIBaseChatFragment.TAG, "forwardMessage onError: $module, code = $errCode, desc = $errMsg")
    }
}
