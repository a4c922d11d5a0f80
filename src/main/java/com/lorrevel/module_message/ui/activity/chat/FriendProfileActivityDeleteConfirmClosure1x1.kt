/*
 * Callback for deleting a friend: on success it closes the owning FriendProfileActivity, and on
 * failure it shows a toast with the error code and description.
 */
package com.lorrevel.module_message.ui.activity.chat

import com.hjq.toast.ToastUtils
import com.tencent.qcloud.tuicore.component.interfaces.IUIKitCallback

class FriendProfileActivityDeleteConfirmClosure1x1 internal constructor(private val activity: FriendProfileActivity) :
    IUIKitCallback<Void?> {
    override fun onSuccess(data: Void?) {
        activity.finish()
    }

    override fun onError(module: String?, errCode: Int, errMsg: String) {
        ToastUtils.show("deleteFriend Error code = $errCode, desc = $errMsg")
    }
}
