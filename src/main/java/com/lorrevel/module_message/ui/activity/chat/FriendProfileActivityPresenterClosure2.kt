/*
 * Factory function object that returns a new FriendProfilePresenter on every invocation and keeps
 * no state between calls.
 */
package com.lorrevel.module_message.ui.activity.chat

import com.tencent.qcloud.tuikit.tuicontact.presenter.FriendProfilePresenter

internal object FriendProfileActivityPresenterClosure2 : () -> FriendProfilePresenter {
    override fun invoke(): FriendProfilePresenter {
        return FriendProfilePresenter()
    }
}
