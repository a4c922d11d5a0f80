/*
 * Shows the login form, the agreement text with two tappable links, and the entry points to
 * password recovery and registration. initView styles the toolbar, builds the agreement text and
 * fills in stored credentials unless the user came from switching accounts. observeViewModel shows
 * a register link in the toolbar once the view model emits. A tap on the login button passes the
 * phone, the password and the agreement toggle to the view model.
 */
package com.lorrevel.module_message.ui.activity

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import com.lorrevel.common_base.ext.Prefs
import com.lorrevel.common_base.ext.observe
import com.lorrevel.common_base.util.PageJumpUtil
import com.lorrevel.module_message.R
import com.lorrevel.module_message.databinding.ActivityLoginBinding
import com.lorrevel.module_message.viewmodel.LoginViewModel
import com.tencent.qcloud.tuikit.tuichat.util.ChatMessageParser
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class LoginActivity : Hilt_LoginActivity<ActivityLoginBinding, LoginViewModel>(), View.OnClickListener {

    @Inject
    override lateinit var viewModel: LoginViewModel

    override fun getViewBinding(): ActivityLoginBinding =
        ActivityLoginBinding.inflate(layoutInflater)

    override fun observeViewModel() {
        super.observeViewModel()
        // registerSwitch is called before observing. Any emission shows the register link, and the
        // emitted value is not read.
        viewModel.registerSwitch()
        observe(viewModel.liveData) {
            binding.layoutTop.tvRight.text = "注册"
            binding.layoutTop.tvRight.setTextColor(Color.parseColor("#333333"))
            binding.layoutTop.tvRight.setOnClickListener {
                PageJumpUtil.startActivity("/module_login/register")
            }
        }
    }

    private var isShow: Boolean = false

    override fun initView() {
        binding.layoutTop.ivLeft.visibility = View.GONE
        binding.layoutTop.rlToolbar.setBackgroundColor(Color.parseColor("#F6F6F6"))
        binding.layoutTop.tvTitle.text = "登录"
        //--------------------------------设置请阅读并同意XXXXX和XXXXX文本
        val spannableString = SpannableString("我已阅读并同意《酒友购服务协议》与《隐私政策》")
        spannableString.setSpan(
            object : ClickableSpan() {
                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    //修改文字颜色
                    ds.color = Color.parseColor("#F84B4B")
                    //去掉下划线
                    ds.isUnderlineText = false
                }

                // Opens the shared web page with the service agreement's title and the URL from
                // resources. The second span does the same with the privacy policy's title and
                // URL.
                override fun onClick(widget: View) {
                    val map = mutableMapOf<String, String>()
                    map["title"] = "服务协议"
                    map["url"] = getString(R.string.agreement_url)
                    PageJumpUtil.startActivity("/module_message/web", map)
                }
            }, 7, 15, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        spannableString.setSpan(
            object : ClickableSpan() {
                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    //修改文字颜色
                    ds.color = Color.parseColor("#F84B4B")
                    //去掉下划线
                    ds.isUnderlineText = false
                }

                override fun onClick(widget: View) {
                    val map = mutableMapOf<String, String>()
                    map["title"] = "隐私政策"
                    map["url"] = getString(R.string.privacy_url)
                    PageJumpUtil.startActivity("/module_message/web", map)
                }
            }, 16, spannableString.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // ClickableSpan taps only fire with LinkMovementMethod set. The transparent highlight
        // keeps a colored box from showing on press.
        binding.tvHint.movementMethod = LinkMovementMethod.getInstance()
        binding.tvHint.highlightColor = Color.TRANSPARENT
        binding.tvHint.text = spannableString
        binding.btnLogin.setOnClickListener(this)
        binding.btnRegister.setOnClickListener(this)
        binding.tvForget.setOnClickListener(this)
        binding.ivAgree.setOnClickListener(this)
        // Coming from an account switch leaves both fields empty. Otherwise the phone and password
        // saved under "login_phone" and "login_ignore" are filled in.
        var isFromChangeAccount = intent.getBooleanExtra("isFromChangeAccount",false)
        if (!isFromChangeAccount){
            binding.etPhone.setText(Prefs.getString("login_phone"))
            binding.etPw.setText(Prefs.getString("login_ignore"))
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.btn_login -> {
                // This flag is cleared and "session_hint" is set to true before the login request
                // is sent.
                ChatMessageParser.SGoToLogin=false
                Prefs.putBoolean("session_hint", true)
                viewModel.login(
                    this,
                    binding.etPhone.text.toString(),
                    binding.etPw.text.toString(),
                    binding.ivAgree.isSelected
                )
            }
            R.id.tv_forget -> {
                PageJumpUtil.startActivity("/module_login/forget_password")
            }
            R.id.iv_agree -> {
                // The button's selected state is the agreement flag that gets sent with the login
                // request.
                binding.ivAgree.isSelected = !binding.ivAgree.isSelected
            }
            else -> {
            }
        }
    }


}
