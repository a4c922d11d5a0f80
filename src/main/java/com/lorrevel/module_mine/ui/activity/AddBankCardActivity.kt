/*
 * Collects a bank card number, phone and SMS code and passes them, with the agreement toggle, to
 * the view model. Each value on the view model's live data is treated as a sent code and starts a
 * 120-second countdown on the code button. While that countdown object exists, further code taps
 * are ignored.
 */
package com.lorrevel.module_mine.ui.activity

import android.os.CountDownTimer
import android.view.View
import com.lorrevel.common_base.base.BaseActivity
import com.lorrevel.common_base.ext.observe
import com.lorrevel.common_base.util.PageJumpUtil
import com.lorrevel.module_mine.R
import com.lorrevel.module_mine.databinding.ActivityAddBankcardBinding
import com.lorrevel.module_mine.viewmodel.AddBankCardViewModel
import dagger.hilt.android.AndroidEntryPoint
import java.util.LinkedHashMap
import javax.inject.Inject

@AndroidEntryPoint
class AddBankCardActivity : Hilt_AddBankCardActivity<ActivityAddBankcardBinding,AddBankCardViewModel>(),View.OnClickListener {
    @Inject
    protected override lateinit var viewModel: AddBankCardViewModel

    override fun getViewBinding() = ActivityAddBankcardBinding.inflate(layoutInflater)

    /**
     * Non-null only while a countdown runs; it doubles as the guard against requesting the code
     * again.
     */
    private var countDownTimer: CountDownTimer? = null
    override fun observeViewModel() {
        super.observeViewModel()
        observe(viewModel.liveData){
            // Ticks every 1000 ms for 120000 ms; a tick with 59400 ms left shows 59, since integer
            // division drops the fraction.
            countDownTimer=object : CountDownTimer(120000, 1000) {
                override fun onFinish() {
                    binding.tvCode.text="获取验证码"
                    // Clearing the field here is what lets the code button send again once the
                    // countdown ends.
                    countDownTimer=null
                }
                override fun onTick(millisUntilFinished: Long) {
                    binding.tvCode.text="剩余${millisUntilFinished/1000}秒"
                }
            }.start()
        }
    }
    override fun initView() {
        binding.layoutTop.tvTitle.text="新增银行卡"
        binding.tvSupportBank.setOnClickListener(this)
        binding.tvSubmit.setOnClickListener(this)
        binding.tvCode.setOnClickListener(this)
        binding.ivAgree.setOnClickListener(this)
        binding.tvAgree.setOnClickListener(this)
        viewModel.getAuthInfo(binding.tvCard,binding.tvName)

    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tv_code -> {
                if (countDownTimer!=null){
                    return
                }

                viewModel.sendSms(binding.etPhone.text.toString())
            }
            R.id.tv_support_bank -> {
                PageJumpUtil.startActivity("/module_mine/support_back_card")
            }
            R.id.tv_submit -> {
                // The agreement state is read from the icon's selected flag, which the iv_agree
                // branch toggles on each tap.
                viewModel.addBankCard(binding.etCardCode.text.toString(),binding.etPhone.text.toString(),binding.etCode.text.toString(),binding.ivAgree.isSelected)
            }
            R.id.iv_agree -> {
                binding.ivAgree.isSelected=!binding.ivAgree.isSelected
            }
            R.id.tv_agree -> {
                val params= LinkedHashMap<String, Any>().apply { put("type", 3) }
                PageJumpUtil.startActivity("/module_mine/recharge_notice",params)
            }
        }
    }

    override fun onDestroy() {
        // Stops a running countdown so its callbacks do not write to the binding after the screen
        // is gone.
        countDownTimer?.cancel()
        super.onDestroy()
    }
}
