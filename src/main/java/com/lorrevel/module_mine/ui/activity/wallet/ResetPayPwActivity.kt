/*
 * Bare reset-password screen that only sets its title; it injects no view model, observes nothing
 * and opts out of loading observation through isObserveLoading.
 */
package com.lorrevel.module_mine.ui.activity.wallet

import com.lorrevel.common_base.base.BaseViewModel
import com.lorrevel.module_mine.databinding.ActivityResetPayPwBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ResetPayPwActivity : Hilt_ResetPayPwActivity<ActivityResetPayPwBinding, BaseViewModel<Any>>() {

    override fun getViewBinding() = ActivityResetPayPwBinding.inflate(layoutInflater)

    override fun observeViewModel() {

    }

    override fun isObserveLoading(): Boolean {
        return false
    }

    override fun initView() {
        binding.layoutTop.tvTitle.text = "重置充值密码"
    }
}
