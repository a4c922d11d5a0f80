/*
 * Creates a new GroupManagerPresenter on every invoke, so it can be passed wherever a presenter
 * factory function is expected.
 */
package com.lorrevel.module_message.ui.fragment

import com.tencent.qcloud.tuikit.tuigroup.presenter.GroupManagerPresenter

internal object TUIGroupChatFragmentGroupManagerPresenterClosure2 : () -> GroupManagerPresenter {
    override fun invoke(): GroupManagerPresenter = GroupManagerPresenter()
}
