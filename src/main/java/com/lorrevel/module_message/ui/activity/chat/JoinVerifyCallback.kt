/*
 * Bridges the view model's callback to the activity's join-verification update.
 */
package com.lorrevel.module_message.ui.activity.chat

import com.lorrevel.module_message.viewmodel.GroupOptionViewModel

/**
 * 设置入群审核的回调
 */
class JoinVerifyCallback constructor(
    private val activity: GroupManagerActivity,
    private val checked: Boolean
) : GroupOptionViewModel.Callback {

    /**
     * The activity receives the checked state captured when this callback was built.
     */
    override fun callback(isOpen: Boolean) {
        activity.joinVerify(checked)
    }
}
