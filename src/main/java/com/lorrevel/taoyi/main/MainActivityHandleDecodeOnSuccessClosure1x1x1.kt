/*
 * Callback that acts on a group's open flag. When the flag is true it only shows a toast.
 * Otherwise it opens the profile screen for the first group in the list, marked as a group-search
 * invitation.
 */
package com.lorrevel.taoyi.main

import android.content.ComponentName
import android.content.Intent

import com.lorrevel.module_message.viewmodel.GroupOptionViewModel
import com.hjq.toast.ToastUtils
import com.tencent.qcloud.tuikit.tuicontact.bean.GroupInfo

class MainActivityHandleDecodeOnSuccessClosure1x1x1 internal constructor(
    private val groups:List<GroupInfo>,
    private val activity:MainActivity
):GroupOptionViewModel.Callback{
    override fun callback(isOpen: Boolean) {
        if (isOpen){
            ToastUtils.show("该群已开启验证，禁止扫码进群！")
        }else{
            val intent = Intent()
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            // Requires groups to be non-empty, and only the first entry is passed on.
            intent.putExtra("content", groups[0])
            intent.putExtra("invitationType",  "3")
            intent.putExtra("isFromGroupSearch",  true)
            // The target is named by a class string, so a renamed class fails only at launch.
            intent.component = ComponentName(activity,"com.lorrevel.module_message.ui.activity.chat.FriendProfileActivity")
            activity.startActivity(intent)
        }

    }

}
