/*
 * Shows one of three notice texts picked by the "type" extra, setting the title and letting
 * RechargeViewModel fill tvHint. Types 1 and 2 pass the type on to payStintInfo, and type 3 loads
 * the bank agreement.
 */
package com.lorrevel.module_mine.ui.activity.wallet

import com.lorrevel.module_mine.databinding.ActivityRechargeNoticeBinding
import com.lorrevel.module_mine.viewmodel.wallet.RechargeViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class RechargeNoticeActivity : Hilt_RechargeNoticeActivity<ActivityRechargeNoticeBinding,RechargeViewModel>() {

    @Inject
    override lateinit var viewModel: RechargeViewModel

    /**
     * Read lazily on first use in initView; a missing extra defaults to 0, which matches no branch
     * and leaves the title and hint unset.
     */
    private val type by lazy { intent.getIntExtra("type",0) }

    override fun getViewBinding() = ActivityRechargeNoticeBinding.inflate(layoutInflater)

    override fun initView() {
        when(type){
            1 -> {
                binding.layoutTop.tvTitle.text = "充值须知"
                viewModel.payStintInfo(binding.tvHint,type)
            }
            2 -> {
                binding.layoutTop.tvTitle.text = "提现须知"
                viewModel.payStintInfo(binding.tvHint,type)
            }
            3 -> {
                binding.layoutTop.tvTitle.text = "绑卡提现服务协议"
                viewModel.bankAgreement(binding.tvHint)
            }
        }
    }
}
