/*
 * Shows the password change form and, on submit, passes the text of etSourcePw, etNewPw and
 * etConfirmPw to MineViewModel.changePw in that order.
 */
package com.lorrevel.module_mine.ui.activity.setting

import com.lorrevel.common_base.base.BaseActivity
import com.lorrevel.module_mine.databinding.ActivityChangePwBinding
import com.lorrevel.module_mine.viewmodel.MineViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class ChangePwActivity : Hilt_ChangePwActivity<ActivityChangePwBinding, MineViewModel>() {

    @Inject
    override lateinit var viewModel: MineViewModel

    override fun getViewBinding(): ActivityChangePwBinding {
        return ActivityChangePwBinding.inflate(layoutInflater)
    }

    override fun initView() {
        binding.layoutTop.tvTitle.text = "密码修改"
        binding.tvSubmit.setOnClickListener {
            // No check happens on this screen, so empty fields are passed as empty strings and the
            // text is not trimmed.
            viewModel.changePw(
                binding.etSourcePw.text.toString(),
                binding.etNewPw.text.toString(),
                binding.etConfirmPw.text.toString()
            )
        }
    }
}
