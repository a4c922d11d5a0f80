/*
 * Shows a centered, full-width confirmation dialog whose title, message and button labels come
 * from constructor arguments, and reports which bottom button was pressed to an optional listener.
 * The init block inflates the layout at construction, so onCreate, which runs on first show, can
 * find and fill the views. Both buttons dismiss the dialog before the listener is told.
 */
package com.lorrevel.common_base.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.Button
import android.widget.TextView
import com.lorrevel.common_base.R

class AccountCancellationDialog(context: Context,val title:String?="",val content:String?="",val cancel:String?="取消",val confirm:String? ="确定",val isSingle:Boolean = false): Dialog(context, R.style.DialogTheme) {
    var onClickBottomListener: OnClickBottomListener? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Neither back nor an outside tap closes it, so only the two buttons can.
        setCanceledOnTouchOutside(false)
        setCancelable(false)

        if (!TextUtils.isEmpty(title)){
            findViewById<TextView>(R.id.title).text = title
        }
        // With no message, the title and the confirm button take the fixed highlight color
        // instead, so an empty content changes the look and not only the text.
        if(!TextUtils.isEmpty(content)){
            findViewById<TextView>(R.id.message).text = content
        }else{
            findViewById<TextView>(R.id.title).setTextColor(Color.parseColor("#E2614C"))
            findViewById<Button>(R.id.btn_confirm).setTextColor(Color.parseColor("#E2614C"))
        }
        // A null label falls back to the default; an empty string is kept and shows a blank
        // button.
        findViewById<Button>(R.id.btn_cancel).text = cancel ?: "取消"
        findViewById<Button>(R.id.btn_confirm).text = confirm ?: "确定"

        // Single mode hides the cancel button and the divider, leaving confirm alone.
        if (isSingle){
            findViewById<View>(R.id.btn_cancel).visibility = View.GONE
            findViewById<View>(R.id.column_line).visibility = View.GONE
        }

        findViewById<View>(R.id.btn_cancel)
            .setOnClickListener {
                dismiss()
                onClickBottomListener?.onNegativeClick()
            }
        findViewById<View>(R.id.btn_confirm)
            .setOnClickListener{
                dismiss()
                onClickBottomListener?.onPositiveClick()
            }
    }




    fun setOnClickBottomListener(onClickBottomListener: OnClickBottomListener?): AccountCancellationDialog {
        this.onClickBottomListener = onClickBottomListener
        return this
    }

    interface OnClickBottomListener {
        fun onPositiveClick()
        fun onNegativeClick()
    }

    init {
        setContentView(R.layout.layout_account_cancel_dialog)
        window?.setGravity(Gravity.CENTER) // 此处可以设置dialog显示的位置
        window?.setLayout(MATCH_PARENT, WRAP_CONTENT) // 设置dialog占屏幕比例
    }
}
