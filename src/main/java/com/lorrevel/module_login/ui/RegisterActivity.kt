/*
 * Registration screen that collects a phone number, an image captcha, an SMS code and the password
 * twice, then passes them to RegisterViewModel. initView sets up the toolbar, two tappable
 * agreement links and the click listeners, and loads the first captcha image. Taps are routed
 * through onClick to viewModel.sendSms or viewModel.register. Results come back as Ints through
 * liveData to getCode, which either starts the resend countdown or closes the screen.
 * countDownTimer is shared state: while it is non-null, new SMS requests are blocked.
 */
package com.lorrevel.module_login.ui

import android.graphics.Color
import android.os.CountDownTimer
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import com.lorrevel.common_base.base.BaseActivity
import com.lorrevel.common_base.ext.observe
import com.lorrevel.common_base.util.AppUtil
import com.lorrevel.common_base.util.ImageLoader
import com.lorrevel.common_base.util.PageJumpUtil
import com.lorrevel.module_login.R
import com.lorrevel.module_login.databinding.ActivityRegisterBinding
import com.lorrevel.module_login.viewmodel.RegisterViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class RegisterActivity : Hilt_RegisterActivity<ActivityRegisterBinding, RegisterViewModel>(),
    View.OnClickListener {

    /**
     * Non-null only while the SMS resend countdown runs; onFinish sets it back to null and
     * onDestroy cancels it.
     */
    var countDownTimer: CountDownTimer? = null

    @Inject
    override lateinit var viewModel: RegisterViewModel

    /**
     * Random index from 0 to 1000 inclusive, sent with the captcha request; a new value on each
     * tap makes the image URL differ from the previous one.
     */
    var captchaIndex = (0..1000).random()

    override fun getViewBinding(): ActivityRegisterBinding {
        return ActivityRegisterBinding.inflate(layoutInflater)
    }

    override fun observeViewModel() {
        super.observeViewModel()
        // Every Int posted to liveData is handled by getCode.
        observe(this, viewModel.liveData, this::getCode)
    }

    override fun initView() {
        binding.layoutTop.tvTitle.text = "注册"
        binding.layoutTop.rlToolbar.setBackgroundColor(Color.parseColor("#F6F6F6"))

        val sp = SpannableString("我已阅读并同意《商城服务协议》与《商城隐私政策》")

        //设置部分文字点击事件
        val clickableSpan: ClickableSpan = object : ClickableSpan() {
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = Color.parseColor("#F84B4B")
                //去除超链接的下划线
                ds.isUnderlineText = false
            }

            override fun onClick(widget: View) {
                PageJumpUtil.startActivity(
                    "/module_message/web",
                    mutableMapOf("title" to "服务协议", "url" to getString(R.string.agreement_url))
                )
            }
        }
        // Offsets 7 to 15 cover the first bracketed title, brackets included; the end is
        // exclusive, so the joining character at index 15 stays plain.
        sp.setSpan(clickableSpan, 7, 15, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        val clickableSpan2: ClickableSpan = object : ClickableSpan() {
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = Color.parseColor("#F84B4B")
                //去除超链接的下划线
                ds.isUnderlineText = false
            }

            override fun onClick(widget: View) {
                PageJumpUtil.startActivity(
                    "/module_message/web",
                    mutableMapOf("title" to "隐私政策", "url" to getString(R.string.privacy_url))
                )
            }
        }
        // Starts at 16, the opening bracket of the second title, and runs to the end of the text.
        sp.setSpan(clickableSpan2, 16, sp.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        // Without LinkMovementMethod the spans are drawn but taps never reach onClick; a highlight
        // color of 0 is transparent, so no background flashes on tap.
        binding.tvHint.movementMethod = LinkMovementMethod.getInstance()
        binding.tvHint.highlightColor = 0
        binding.tvHint.text = sp

        binding.tvSmsCode.setOnClickListener(this)
        binding.btnRegister.setOnClickListener(this)
        binding.llLogin.setOnClickListener(this)
        binding.ivAgree.setOnClickListener(this)

        binding.ivCode.setOnClickListener {
            captchaIndex = (0..1000).random()
            setPicCode()
        }
        // Loads the first captcha when the screen opens; later loads happen only on ivCode taps.
        setPicCode()
    }

    /**
     * The image URL combines base_url, the device serial and captchaIndex; a transparent
     * placeholder shows while it loads.
     */
    private fun setPicCode() {
        //获取验证码
        ImageLoader.load(
            this,
            "${getString(R.string.base_url)}user/captcha?deviceId=${AppUtil.getDeviceSerial()}&index=$captchaIndex",
            binding.ivCode,
            R.color.transparent
        )
    }

    /**
     * A value of 1 starts a 120000 ms countdown ticking every 1000 ms, shown in whole seconds (for
     * example, 45300 ms left shows 45). A value of 2 closes the screen, and any other value is
     * ignored.
     */
    private fun getCode(type: Int) {
        when (type) {
            1 -> {
                countDownTimer = object : CountDownTimer(120000, 1000) {
                    override fun onTick(millisUntilFinished: Long) {
                        binding.tvSmsCode.text = "剩余${millisUntilFinished / 1000}秒"
                    }

                    override fun onFinish() {
                        binding.tvSmsCode.text = "获取验证码"
                        // Clearing the timer lets the next tap on tv_sms_code request a code
                        // again.
                        countDownTimer = null
                    }
                }
                countDownTimer?.start()
            }
            2 -> {
                finish()
            }

        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.ll_login -> {
                finish()
            }
            R.id.tv_sms_code -> {
                //获取验证码
                if (countDownTimer != null) return
                // Phone and captcha text are sent as typed, with no trimming or checks here.
                viewModel.sendSms(
                    binding.etPhone.text.toString(),
                    binding.etCode.text.toString()
                )
            }
            R.id.btn_register -> {
                //注册
                viewModel.register(
                    binding.ivAgree.isSelected,
                    binding.etPhone.text.toString(),
                    binding.etCode.text.toString(),
                    binding.etSmsCode.text.toString(),
                    binding.etPw.text.toString(),
                    binding.etConfirmPw.text.toString()
                )
            }
            R.id.iv_agree -> {
                // The selected state of ivAgree is the agreement flag that register reads.
                binding.ivAgree.isSelected = !binding.ivAgree.isSelected
            }
        }
    }

    override fun onDestroy() {
        // Cancelling stops pending ticks from writing to the views of a destroyed screen.
        countDownTimer?.cancel()
        super.onDestroy()
    }
}
