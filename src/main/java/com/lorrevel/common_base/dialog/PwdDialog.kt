/*
 * Shows a full-screen dialog whose title and amount come from a DialogConfig and which watches the
 * password field. As soon as the field holds exactly six characters, the dialog closes and passes
 * that text to the listener. Cancel only closes the dialog and sends no callback.
 */
package com.lorrevel.common_base.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import com.lorrevel.common_base.R
import com.lorrevel.common_base.base.BaseTextWatcher
import com.lorrevel.common_base.databinding.LayoutPwdDialogBinding

/**
 * 支付密码弹窗：输满 6 位后关闭并回调密码
 */
class PwdDialog(
    context: Context,
    private val config: DialogConfig,
    private val listener: OnFinishListener
) : Dialog(context, R.style.DialogTheme) {
    private val binding = LayoutPwdDialogBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        window?.setLayout(MATCH_PARENT, MATCH_PARENT)
        binding.tvType.text = config.title
        binding.tvPayMoney.text = config.content
        binding.cancel.setOnClickListener { dismiss() }
        binding.petPwd.addTextChangedListener(object : BaseTextWatcher() {
            override fun afterTextChanged(s: Editable?) {
                val pwd = s.toString()
                // Runs after every edit, so typing the sixth character ends the dialog; a paste
                // that jumps straight past six characters does not match here.
                if (pwd.length == PWD_LENGTH) {
                    dismiss()
                    listener.onFinish(pwd)
                }
            }
        })
    }

    data class DialogConfig(val type: Int = 0, val title: String, val content: String)

    interface OnFinishListener {
        fun onFinish(pwd: String)
    }

    companion object {
        private const val PWD_LENGTH = 6
    }
}
