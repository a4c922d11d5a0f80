/*
 * Withdrawal screen that shows the logged-in user's balance and fetches the bank card list each
 * time it resumes. The observer picks the chosen card from that list and stores it in selectData.
 * Clicks open the card chooser, fill in the full balance, submit the withdrawal, or open the
 * notice page. selectData links the observer to the confirm click, which sends its "id".
 */
package com.lorrevel.module_mine.ui.activity.wallet

import android.view.View
import com.lorrevel.common_base.base.NumberTextWatcher
import com.lorrevel.common_base.constants.Constants
import com.lorrevel.common_base.ext.observe
import com.lorrevel.common_base.util.PageJumpUtil
import com.lorrevel.module_mine.R
import com.lorrevel.module_mine.databinding.ActivityWithdrawalBinding
import com.lorrevel.module_mine.viewmodel.wallet.RechargeViewModel
import dagger.hilt.android.AndroidEntryPoint
import java.util.LinkedHashMap
import java.util.TreeMap
import javax.inject.Inject

/**
 *  提现
 */
@AndroidEntryPoint
class WithdrawalActivity : Hilt_WithdrawalActivity<ActivityWithdrawalBinding,RechargeViewModel>(), View.OnClickListener {

    @Inject
    override lateinit var viewModel:RechargeViewModel

    override fun initView() {
        binding.layoutTop.tvTitle.text = "提现"
        // With no logged-in user there is no balance to show, so the screen closes before any
        // listeners are attached.
        if (Constants.sLoginbean == null) {
            finish()
            return
        }
        binding.tvYue.text = Constants.sLoginbean!!.money.toString()
        binding.llWithdrawalType.setOnClickListener(this)
        binding.tvWithdrawal.setOnClickListener(this)
        binding.btnConfirm.setOnClickListener(this)
        binding.tvAgree.setOnClickListener(this)
        binding.etMoney.addTextChangedListener(NumberTextWatcher(binding.etMoney))
    }

    override fun observeViewModel() {
        super.observeViewModel()
        observe(viewModel.liveData) {
            // Only the first entry is checked; it becomes the selection only if it has an
            // "isChoose" key.
            if (it.isNullOrEmpty()) return@observe
            if (it[0]["isChoose"] != null) {
                selectData = it[0]
                // Without bankName, the label is built from cardType and the last four digits,
                // e.g. cardType "1" and cardNo "6222001234" give "借记卡[1234]".
                binding.tvType.text = selectData["bankName"] ?: (""+(if(selectData["cardType"] == "1") "借记卡" else "信用卡")+'['+selectData["cardNo"]!!.substring(selectData["cardNo"]!!.length - 4)+']')
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Fetching here refreshes the list every time the screen comes back to the foreground.
        viewModel.bankCardList()
    }

    override fun getViewBinding(): ActivityWithdrawalBinding {
        return ActivityWithdrawalBinding.inflate(layoutInflater)
    }

    /**
     * Stays empty until the observer sees a chosen card, so confirm then sends "" as the id.
     */
    private var selectData = TreeMap<String, String>()

    override fun onClick(v: View) {
        when (v.id) {
            R.id.ll_withdrawal_type -> {

                viewModel.chooseBankCard(this)
            }
            R.id.tv_withdrawal -> {
                binding.etMoney.setText(Constants.sLoginbean!!.money.toString())
            }
            R.id.btn_confirm -> {
                // Passes the raw amount text and the agreement checkbox state as they are.
                viewModel.userWithdrawal(this,selectData["id"] ?:"",binding.etMoney.text.toString(),binding.cbAgree.isChecked)
            }
            R.id.tv_agree -> {
                PageJumpUtil.startActivity("/module_mine/recharge_notice", LinkedHashMap<String, Any>().apply { put("type", 2) })
            }
        }
    }
}
