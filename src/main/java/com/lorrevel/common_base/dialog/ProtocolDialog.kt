/*
 * Shows the user agreement and privacy policy prompt. Two links open the in-app web page with a
 * title and a URL taken from string resources, and the cancel and confirm buttons dismiss the
 * dialog, then report the choice to an optional listener.
 */
package com.lorrevel.common_base.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import com.lorrevel.common_base.R
import com.lorrevel.common_base.util.PageJumpUtil

class ProtocolDialog(context: Context): Dialog(context, R.style.DialogTheme){
    var onClickBottomListener: OnClickBottomListener? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCanceledOnTouchOutside(false)
        // Back and outside taps are disabled, so one of the two buttons must be pressed.
        setCancelable(false)
        findViewById<View>(R.id.tv_pro)
            .setOnClickListener {
                // A new map is built on each tap, and the route receives title and url as its
                // keys; the links leave the dialog open.
                val map = LinkedHashMap<String,String>()
                map["title"] = "示例商城用户协议"
                map["url"] = context.getString(R.string.agreement_url)
                PageJumpUtil.startActivity("/module_message/web",map)
            }
        findViewById<View>(R.id.tv_agree)
            .setOnClickListener {
                val map = LinkedHashMap<String,String>()
                map["title"] = "隐私政策"
                map["url"] = context.getString(R.string.privacy_url)
                PageJumpUtil.startActivity("/module_message/web",map)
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




    fun setOnClickBottomListener(onClickBottomListener: OnClickBottomListener?): ProtocolDialog {
        this.onClickBottomListener = onClickBottomListener
        return this
    }

    interface OnClickBottomListener {
        fun onPositiveClick()
        fun onNegativeClick()
    }

    /**
     * Layout and window setup run at construction, so the views exist when onCreate looks them up
     * on first show.
     */
    init {
        setContentView(R.layout.layout_protocol_dialog)
        window?.setGravity(Gravity.CENTER) // 此处可以设置dialog显示的位置
        window?.setLayout(MATCH_PARENT, WRAP_CONTENT) // 设置dialog占屏幕比例
    }
}
