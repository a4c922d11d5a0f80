/*
 * Wallet home screen that shows the balance and the coin lock switch, both read from the shared
 * Constants.sLoginbean. Each entry row opens another page by route path. onResume asks the view
 * model to load the wallet every time the screen becomes visible, passing true only the first
 * time. Each liveData emission then copies money and coinLock from the login bean into the views.
 */
package com.lorrevel.module_mine.ui.activity.wallet

import android.view.View
import com.lorrevel.common_base.base.BaseActivity
import com.lorrevel.common_base.constants.Constants
import com.lorrevel.common_base.ext.observe
import com.lorrevel.common_base.util.PageJumpUtil
import com.lorrevel.module_mine.R
import com.lorrevel.module_mine.databinding.ActivityNewWalletBinding
import com.lorrevel.module_mine.viewmodel.wallet.WalletViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class WalletActivity : Hilt_WalletActivity<ActivityNewWalletBinding, WalletViewModel>(),
    View.OnClickListener {
    @Inject
    override lateinit var viewModel: WalletViewModel

    /**
     * True until the first onResume, then false for the rest of this instance's life.
     */
    private var isFirst: Boolean = true
    override fun getViewBinding() = ActivityNewWalletBinding.inflate(layoutInflater)

    override fun initView() {
        binding.layoutTop.tvTitle.text = "\u6211\u7684\u96f6\u94b1\u5305"
        binding.tvBill.setOnClickListener(this)
        binding.tvWithdrawal.setOnClickListener(this)
        binding.llRecharge.setOnClickListener(this)
        binding.llAuthName.setOnClickListener(this)
        binding.llPayPw.setOnClickListener(this)
        binding.llBankCard.setOnClickListener(this)
        binding.swSafe.setOnCheckedChangeListener { buttonView, isChecked ->
            // Only react to user taps, not to programmatic setChecked calls
            if (binding.swSafe.isPressed) {
                viewModel.setCoinLock(this, binding.swSafe)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        viewModel.wallet(isFirst)
        isFirst = false
    }

    override fun observeViewModel() {
        super.observeViewModel()
        // The emitted string is ignored and the views are refreshed from the shared login bean. If
        // that bean is null, nothing changes.
        observe(viewModel.liveData) { _: String ->
            Constants.sLoginbean?.let { sLoginBean ->
                binding.tvMoney.text = sLoginBean.money.toString()
                // A coinLock of 1 turns the switch on, and any other value turns it off. This
                // programmatic change fires the listener with isPressed false, so setCoinLock is
                // not called again.
                binding.swSafe.isChecked = sLoginBean.coinLock == 1
            }
        }
    }

    /**
     * Dispatches on view id for the six views registered in initView. Any other id does nothing.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.tv_bill -> PageJumpUtil.startActivity("/module_mine/bill_list")
            R.id.tv_withdrawal -> PageJumpUtil.startActivity("/module_mine/withdrawal")
            R.id.ll_recharge -> PageJumpUtil.startActivity("/module_mine/recharge")
            R.id.ll_auth_name -> PageJumpUtil.startActivity("/module_mine/auth_name")
            R.id.ll_pay_pw -> PageJumpUtil.startActivity("/module_mine/pay_pw")
            R.id.ll_bank_card -> PageJumpUtil.startActivity("/module_mine/back_card")
        }
    }
}
