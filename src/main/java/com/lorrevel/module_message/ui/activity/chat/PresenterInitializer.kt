/*
 * Factory that builds a fresh GroupManagerPresenter on each call, shaped as a no-argument function
 * object.
 */
package com.lorrevel.module_message.ui.activity.chat

import com.tencent.qcloud.tuikit.tuigroup.presenter.GroupManagerPresenter

internal object PresenterInitializer : () -> GroupManagerPresenter {
    override fun invoke(): GroupManagerPresenter {
        return GroupManagerPresenter()
    }
}
