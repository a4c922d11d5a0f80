/*
 * Shows the app's dialogs. A CommonDialog confirm box reports clicks through a two-method
 * callback. A plain Dialog is placed by gravity and returned for the caller to fill and show. A
 * VerifyCodeDialog is shown at once and returned so the caller keeps control of it.
 */
package com.lorrevel.common_base.util

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import androidx.annotation.LayoutRes
import com.lorrevel.common_base.R
import com.lorrevel.common_base.dialog.CommonDialog
import com.lorrevel.common_base.dialog.VerifyCodeDialog

object DialogUtil {

    /**
     * Callback for showCommonDialog; each method runs after the dialog has been dismissed.
     */
    interface DialogOnClick {
        fun confirm()
        fun cancel()
    }

    /**
     * 通用确认弹窗，点击任一按钮后关闭
     */
    fun showCommonDialog(
        context: Context,
        title: String? = "",
        content: String? = null,
        hint: String? = null,
        cancelStr: String? = null,
        confirmStr: String? = null,
        isSingle: Boolean = false,
        dialogOnClick: DialogOnClick? = null
    ) {
        val dialog = CommonDialog(context)
        // The title, message, hint and positive text are passed on even when null, while
        // setNegative is called only for a non-null cancelStr.
        dialog.setTitle(title).setMessage(content).setHint(hint).setPositive(confirmStr).setSingle(isSingle)
        if (cancelStr != null) dialog.setNegative(cancelStr)
        dialog.setOnClickBottomListener(object : CommonDialog.OnClickBottomListener {
            override fun onPositiveClick() {
                // dismiss comes before the callback, so the callback runs with this dialog already
                // closing.
                dialog.dismiss()
                dialogOnClick?.confirm()
            }

            override fun onNegativeClick() {
                dialog.dismiss()
                dialogOnClick?.cancel()
            }
        }).show()
    }

    /**
     * 按 gravity 放置的弹窗（默认底部、宽度铺满），由调用方 show
     */
    fun showGravityDialog(
        context: Context,
        @LayoutRes layout: Int,
        width: Int = MATCH_PARENT,
        gravity: Int = Gravity.BOTTOM
    ): Dialog {
        // DialogTheme supplies the look; gravity and size go on the window, which can be null,
        // hence the safe calls.
        val dialog = Dialog(context, R.style.DialogTheme)
        dialog.setContentView(layout)
        dialog.window?.setGravity(gravity)
        // The height is always WRAP_CONTENT; only the width is up to the caller, with MATCH_PARENT
        // by default.
        dialog.window?.setLayout(width, WRAP_CONTENT)
        return dialog
    }

    /**
     * 短信验证码弹窗
     */
    fun showVerifyCodeDialog(
        context: Context,
        phone: String?,
        type: Int = 1,
        isCancelable: Boolean = true,
        listener: VerifyCodeDialog.OnClickBottomListener
    ): VerifyCodeDialog {
        // A null phone becomes an empty string. The dialog is already showing when returned.
        val dialog = VerifyCodeDialog(context, phone ?: "", type, isCancelable, listener)
        dialog.show()
        return dialog
    }
}
