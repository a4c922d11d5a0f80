/*
 * Opens FriendProfileActivity for a non-empty chat id, launching from the TUIContactService app
 * context; an empty id does nothing.
 */
package com.lorrevel.taoyi.main

import android.content.Intent

import com.lorrevel.module_message.ui.activity.chat.FriendProfileActivity
import com.tencent.qcloud.tuikit.tuicontact.TUIContactService

internal object MainActivityObserveViewModelClosure : Function1<String, Unit> {
    override fun invoke(chatId: String) {
        if (chatId.isNotEmpty()) {
            val intent = Intent(
                TUIContactService.getAppContext(),
                FriendProfileActivity::class.java
            )
            intent.putExtra("chatId", chatId)
            // NEW_TASK is needed because the launch comes from an application context, not an
            // activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            TUIContactService.getAppContext().startActivity(intent)
        }
    }
}
