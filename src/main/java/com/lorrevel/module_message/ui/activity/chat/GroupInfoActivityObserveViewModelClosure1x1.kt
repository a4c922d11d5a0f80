/*
 * Callback for changing a group's icon. On success it copies the "iconUrl" entry of iconMap into
 * the activity's mGroupInfo, redraws through setGroupInfo and shows a success toast. On error it
 * shows the localized failure text together with the code and message.
 */
package com.lorrevel.module_message.ui.activity.chat

import com.lorrevel.module_message.R
import com.hjq.toast.ToastUtils
import com.tencent.qcloud.tuicore.component.interfaces.IUIKitCallback
import java.util.TreeMap

class GroupInfoActivityObserveViewModelClosure1x1 internal constructor(private val activity: GroupInfoActivity,private val iconMap: TreeMap<String, String>) :
    IUIKitCallback<Void?> {
    override fun onSuccess(data: Void?) {
        // The !! throws if mGroupInfo is null, and a missing "iconUrl" key sets faceUrl to null.
        activity.mGroupInfo!!.faceUrl = iconMap["iconUrl"]
        activity.setGroupInfo(activity.mGroupInfo)
        ToastUtils.show(R.string.modify_icon_suc)
    }

    override fun onError(module: String?, errCode: Int, errMsg: String) {
        ToastUtils.show("${activity.getString(R.string.modify_icon_fail)}, code = $errCode, info = ${errMsg}")
    }
}
