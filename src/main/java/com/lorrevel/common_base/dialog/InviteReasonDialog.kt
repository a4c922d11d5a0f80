/*
 * Asks the user for a reason in a text field and hands it to a required listener, refusing to
 * continue while the field is empty. Either button hides the soft keyboard before dismissing.
 */
package com.lorrevel.common_base.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.EditText
import com.lorrevel.common_base.R
import com.lorrevel.common_base.util.StringUtil
import com.hjq.toast.ToastUtils

class InviteReasonDialog(
    context: Context,
    private val onClickBottomListener: OnClickBottomListener
) : Dialog(context, R.style.DialogTheme) {
    private lateinit var etReason: EditText
    private var positiveBn: Button? = null
    private var negativeBn: Button? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_invite_reason)
        // Back and outside taps are disabled, so the dialog closes only through its buttons.
        setCanceledOnTouchOutside(false)
        setCancelable(false)
        initView()
        initEvent()
    }

    private fun initView() {
        etReason = findViewById<EditText>(R.id.et_reason)
        negativeBn = findViewById<Button>(R.id.negative)
        positiveBn = findViewById<Button>(R.id.positive)
    }

    private fun initEvent() {
        if (negativeBn != null) {
            (negativeBn as Button).setOnClickListener {
                // The listener runs first; the keyboard is then hidden using the field's window
                // token before dismiss removes the dialog's window.
                onClickBottomListener.onNegativeClick()
                val manager =
                    context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                manager.hideSoftInputFromWindow(etReason.windowToken, 2)
                dismiss()
            }
        }
        if (positiveBn != null) {
            (positiveBn as Button).setOnClickListener {
                val reason =
                    etReason.getText().toString()
                // When StringUtil.isEmpty reports the text empty, a toast asks for a reason and
                // the click returns early, leaving the dialog open and the listener uncalled.
                if (StringUtil.isEmpty(reason)) {
                    ToastUtils.show("请输入原因")
                    return@setOnClickListener
                }
                // The entered text, untrimmed, reaches the listener as its code argument.
                onClickBottomListener.onPositiveClick(reason)
                val manager =
                    context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                manager.hideSoftInputFromWindow(etReason.windowToken, 2)
                dismiss()
            }
        }
    }

    interface OnClickBottomListener {
        fun onPositiveClick(code: String)
        fun onNegativeClick()
    }
}
