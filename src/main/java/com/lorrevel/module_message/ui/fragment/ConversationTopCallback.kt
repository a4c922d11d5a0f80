/*
 * Handles a UIKit callback by ignoring success and showing any failure as a long toast.
 */
package com.lorrevel.module_message.ui.fragment

import com.tencent.qcloud.tuicore.component.interfaces.IUIKitCallback
import com.tencent.qcloud.tuicore.util.ToastUtil

class ConversationTopCallback : IUIKitCallback<Any?> {
    override fun onSuccess(data: Any?) {}
    override fun onError(module: String?, errCode: Int, errMsg: String) {
        // A null module is printed as the text "null" by the string template.
        ToastUtil.toastLongMessage("$module, Error code = $errCode, desc = $errMsg")
    }
}
