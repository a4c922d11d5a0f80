/*
 * Shows a personal info page whose only setup is putting the title text "个人信息" on the shared top
 * bar.
 */
package com.lorrevel.module_message.ui.activity.chat

import com.lorrevel.common_base.base.BaseActivity
import com.lorrevel.common_base.base.BaseViewModel
import com.lorrevel.module_message.databinding.ActivityChatPersonInfoBinding

// 个人信息
class ChatPersonInfoActivity : BaseActivity<ActivityChatPersonInfoBinding, BaseViewModel<Any>>() {
    override fun getViewBinding() = ActivityChatPersonInfoBinding.inflate(layoutInflater)

    override fun initView() {
        binding.layoutTop.tvTitle.text = "个人信息"
    }

    override fun isObserveLoading(): Boolean = false
}
