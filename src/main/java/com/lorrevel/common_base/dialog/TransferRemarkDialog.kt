/*
 * Shows a dialog with a free-text remark field and two buttons. Each button dismisses the dialog
 * before calling the listener. Confirm passes the field's current text, which is empty if nothing
 * was typed, and cancel passes nothing.
 */
package com.lorrevel.common_base.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import com.lorrevel.common_base.R
import com.lorrevel.common_base.databinding.DialogTransferRemarkBinding

/**
 * 转账说明弹窗
 */
class TransferRemarkDialog(
    context: Context,
    private val onClickBottomListener: OnClickBottomListener
) : Dialog(context, R.style.DialogTheme) {
    private val binding = DialogTransferRemarkBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        binding.tvCancel.setOnClickListener {
            dismiss()
            onClickBottomListener.onCancel()
        }
        binding.tvConfirm.setOnClickListener {
            dismiss()
            onClickBottomListener.onConfirm(binding.etRemark.text.toString())
        }
    }

    interface OnClickBottomListener {
        fun onConfirm(content: String)
        fun onCancel()
    }
}
