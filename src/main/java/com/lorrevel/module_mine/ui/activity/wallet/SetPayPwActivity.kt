/*
 * Screen that either sets or resets a payment password, as chosen once by the is_reset intent
 * extra. In reset mode it shows the formatted phone number and lets the user request an SMS code.
 * It then sends the password, its confirmation and the code to resetPayPw. Otherwise the title
 * bar's right button sends the single password input to setPayPw. Each liveData emission starts a
 * resend countdown. The countDownTimer field also blocks new code requests while that countdown
 * runs.
 */
package com.lorrevel.module_mine.ui.activity.wallet

import android.graphics.Color
import android.os.CountDownTimer
import android.view.View
import com.lorrevel.common_base.base.BaseActivity
import com.lorrevel.common_base.constants.Constants
import com.lorrevel.common_base.ext.observe
import com.lorrevel.common_base.util.StringUtil
import com.lorrevel.module_mine.R
import com.lorrevel.module_mine.databinding.ActivitySetPayPwBinding
import com.lorrevel.module_mine.viewmodel.wallet.SetPayPwViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class SetPayPwActivity : Hilt_SetPayPwActivity<ActivitySetPayPwBinding, SetPayPwViewModel>() {
    /**
     * Non-null only while a countdown is running. onFinish clears it back to null, and the SMS
     * click handler reads null as "a new code may be requested".
     */
    var countDownTimer: CountDownTimer? = null

    @Inject
    override lateinit var viewModel: SetPayPwViewModel

    /**
     * Lazy so the intent is read only when first needed. If the extra is missing, the screen falls
     * back to set mode.
     */
    private val isReset by lazy {
        intent.getBooleanExtra("is_reset", false)
    }

    override fun getViewBinding() = ActivitySetPayPwBinding.inflate(layoutInflater)

    override fun observeViewModel() {
        super.observeViewModel()
        // Each emission means an SMS code was sent: start the resend countdown
        observe(viewModel.liveData) {
            // Ticks every 1000 ms for Constants.SEND_CODE_TIME milliseconds. Integer division
            // truncates, so 4500 ms remaining shows 4.
            countDownTimer = object : CountDownTimer(Constants.SEND_CODE_TIME, 1000L) {
                override fun onTick(millis: Long) {
                    binding.tvSms.text = "\u5269\u4f59${millis / 1000}\u79d2"
                }

                override fun onFinish() {
                    binding.tvSms.text = "\u83b7\u53d6\u9a8c\u8bc1\u7801"
                    // Clearing the field here re-enables the SMS button once the countdown ends.
                    countDownTimer = null
                }
            }.start()
        }
    }

    override fun initView() {
        binding.layoutTop.tvTitle.text = if (isReset) "\u91cd\u7f6e\u652f\u4ed8\u5bc6\u7801" else "\u8bbe\u7f6e\u652f\u4ed8\u5bc6\u7801"
        if (isReset) {
            binding.llResetPw.visibility = View.VISIBLE
            // Requires a logged-in user. The !! throws if Constants.sLoginbean is null.
            binding.tvPhone.text = StringUtil.formatPhoneNumber(Constants.sLoginbean!!.tel)
            binding.tvSms.setOnClickListener {
                // Taps are ignored while a countdown is running.
                if (countDownTimer == null)
                    viewModel.getSmsCode()
            }
            binding.btnSubmit.visibility = View.VISIBLE
            binding.btnSubmit.setOnClickListener {
                viewModel.resetPayPw(
                    binding.etPw.text.toString(),
                    binding.etConfirmPw.text.toString(),
                    binding.etSms.text.toString()
                )
            }
        } else {
            binding.layoutTop.tvRight.text = "\u786e\u5b9a"
            binding.layoutTop.tvRight.setTextColor(Color.WHITE)
            binding.layoutTop.tvRight.setBackgroundResource(R.drawable.bg_round_2ebe3d_13)
            binding.layoutTop.tvRight.setOnClickListener {
                // Sends the raw input text with the activity itself; nothing is checked locally
                // first.
                viewModel.setPayPw(this, binding.passwordInputView.text.toString())
            }
            binding.llSetPw.visibility = View.VISIBLE
        }

    }
}
