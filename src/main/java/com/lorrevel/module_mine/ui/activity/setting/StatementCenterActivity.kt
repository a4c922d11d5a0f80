/*
 * Statement and notice screen that supplies its layout binding, opts out of loading observation
 * and sets the title of its included top bar to 声明与告知.
 */
package com.lorrevel.module_mine.ui.activity.setting

import com.lorrevel.common_base.base.BaseActivity
import com.lorrevel.common_base.base.BaseViewModel
import com.lorrevel.module_mine.databinding.ActivityStatementCenterBinding
import dagger.hilt.android.AndroidEntryPoint

/**
 *   声明与告知中心
 */
@AndroidEntryPoint
class StatementCenterActivity : Hilt_StatementCenterActivity<ActivityStatementCenterBinding, BaseViewModel<Any>>() {

    override fun getViewBinding(): ActivityStatementCenterBinding {
        return ActivityStatementCenterBinding.inflate(layoutInflater)
    }

    /**
     * Answers false so the base activity does not observe loading state; nothing in this screen
     * starts any loading.
     */
    override fun isObserveLoading(): Boolean {
        return false
    }

    override fun initView() {
        binding.layoutTop.tvTitle.text = "声明与告知"
    }
}
