/*
 * Drives a password reset screen: the SMS view asks the view model to send a code, and the find
 * button submits the phone, code and both password entries. The view model answers through live
 * data, where 1 starts a 120-second countdown on the SMS view and 2 closes the screen. The
 * countdown field also acts as a lock, so no new code request goes out while it runs.
 */
package com.lorrevel.module_login.ui

import android.os.CountDownTimer
import android.view.View

import com.lorrevel.common_base.base.BaseActivity
import com.lorrevel.common_base.ext.observe
import com.lorrevel.module_login.R
import com.lorrevel.module_login.databinding.ActivityForgetPasswordBinding
import com.lorrevel.module_login.viewmodel.ForgetPasswordViewModel

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

@AndroidEntryPoint
class ForgetPasswordActivity : Hilt_ForgetPasswordActivity<ActivityForgetPasswordBinding, ForgetPasswordViewModel>(),
    View.OnClickListener {

    @Inject
    override lateinit var viewModel: ForgetPasswordViewModel

    override fun getViewBinding(): ActivityForgetPasswordBinding =
        ActivityForgetPasswordBinding.inflate(layoutInflater)

    /**
     * This is non-null only while a countdown runs; onFinish sets it back to null, which allows
     * sending again.
     */
    var countDownTimer: CountDownTimer? = null
    override fun observeViewModel() {
        super.observeViewModel()
        observe(this, viewModel.liveData) {
            if (it == 1) {
                countDownTimer = object : CountDownTimer(120000, 1000) {
                    override fun onTick(millisUntilFinished: Long) {
                        // Shows whole seconds left, ticking every 1000 ms, so 119500 ms remaining
                        // displays 剩余119秒.
                        binding.tvSmsCode.text = "剩余" + millisUntilFinished / 1000 + "秒"
                    }

                    override fun onFinish() {
                        binding.tvSmsCode.text = "获取验证码"
                        countDownTimer = null
                    }
                }.start()
            } else if (it == 2) {
                finish()
            }
        }
    }

    override fun initView() {
        binding.tvSmsCode.setOnClickListener(this) //获取短信
        binding.btnFind.setOnClickListener(this) //找回密码按钮
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.tv_sms_code -> {
                // Taps during a running countdown are dropped, so no duplicate SMS request is
                // sent.
                if (countDownTimer != null) return
                viewModel.sendSms(binding.etPhone.text.toString())
            }
            R.id.btn_find -> viewModel.findPw(
                binding.etPhone.text.toString(),
                binding.etSmsCode.text.toString(),
                binding.etPw.text.toString(),
                binding.etConfirmPw.text.toString(),
            )
        }
    }
}
