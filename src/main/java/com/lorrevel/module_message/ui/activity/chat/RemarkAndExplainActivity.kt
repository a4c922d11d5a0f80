/*
 * Screen for setting remarks and descriptions; it only inflates its view binding and sets the page
 * title, using a generic view model.
 */
package com.lorrevel.module_message.ui.activity.chat

import com.lorrevel.common_base.base.BaseActivity
import com.lorrevel.common_base.base.BaseViewModel
import com.lorrevel.module_message.databinding.ActivityRemarkAndExplainBinding

/**
 *   设置备注和说明页面
 */
class RemarkAndExplainActivity : BaseActivity<ActivityRemarkAndExplainBinding, BaseViewModel<Any>>() {


    override fun getViewBinding(): ActivityRemarkAndExplainBinding {
        return ActivityRemarkAndExplainBinding.inflate(layoutInflater)
    }

    override fun initView() {
        binding.layoutTop.tvTitle.text = "设置备注和说明"
    }

    /**
     * Returns false, so this screen declines loading observation.
     */
    override fun isObserveLoading(): Boolean {
        return false
    }
}
