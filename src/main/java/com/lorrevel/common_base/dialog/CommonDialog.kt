/*
 * Builds a configurable two-button or single-button dialog. Callers chain setters to store the
 * title, message, hint, image and labels, and refreshView copies the stored values onto the views.
 * onCreate inflates the layout, looks up the views, refreshes them and wires the buttons; show
 * refreshes again, so setter changes made between shows appear the next time the dialog is shown.
 * Button clicks only call the listener and never dismiss, so the listener must close the dialog
 * itself.
 */
package com.lorrevel.common_base.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import com.lorrevel.common_base.R

/**
 * 弹窗对话框
 */
class CommonDialog(context: Context) : Dialog(context, R.style.CustomDialog) {
    // 标题
    private var title: String? = null
    private var message: String? = null
    private var hint: String? = null
    private var positive: String? = null
    private var negative: String? = null
    /**
     * -1 means no image; any other value is shown as a drawable resource.
     */
    private var imageResId = -1
    // 是否是单按钮
    private var isSingle = false
    /**
     * May stay null, in which case clicks do nothing.
     */
    var onClickBottomListener: OnClickBottomListener? = null
    private var titleTv: TextView? = null
    private var messageTv: TextView? = null
    private var hintTv: TextView? = null
    private var imageIv: ImageView? = null
    private var columnLineView: View? = null
    private var negativeBn: Button? = null
    private var positiveBn: Button? = null


    /**
     * The views are looked up before refreshView, since refreshView writes to them through
     * null-safe calls and would skip every view that is still null.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.layout_common_dialog)
        window?.setGravity(Gravity.CENTER) // 此处可以设置dialog显示的位置
        window?.setLayout(MATCH_PARENT, WRAP_CONTENT) // 设置dialog占屏幕比例
        setCanceledOnTouchOutside(false)
        setCancelable(false)
        initView()
        refreshView()
        initEvent()
    }

    private fun initEvent() {
        if (negativeBn != null) {
            (negativeBn as Button).setOnClickListener {
                onClickBottomListener?.onNegativeClick()
            }
        }
        if (positiveBn != null) {
            (positiveBn as Button).setOnClickListener {
                onClickBottomListener?.onPositiveClick()
            }
        }
    }

    /**
     * 刷新视图
     */
    private fun refreshView() {
        // An empty title hides the title view; an empty message or hint leaves whatever text the
        // layout already had.
        if (!TextUtils.isEmpty(title)) {
            if (titleTv != null) {
                titleTv?.text = title
            }
            titleTv?.visibility = View.VISIBLE
        } else {
            titleTv?.visibility = View.GONE
        }
        if (!TextUtils.isEmpty(message)) {
            messageTv?.text = message
        }
        if (!TextUtils.isEmpty(hint)) {
            hintTv?.text = hint
        }
        // Empty or null labels fall back to the defaults on each refresh, so clearing a label
        // restores the default rather than the previous text.
        if (!TextUtils.isEmpty(positive)) {
            positiveBn?.text = positive
        } else {
            positiveBn?.text = "确定"
        }
        if (!TextUtils.isEmpty(negative)) {
            negativeBn?.text = negative
        } else {
            negativeBn?.text = "取消"
        }
        if (imageResId != -1) {
            imageIv?.setImageResource(imageResId)
            imageIv?.visibility = View.VISIBLE
        } else {
            imageIv?.visibility = View.GONE
        }
        // Both branches set visibility, so switching single mode off between shows brings the
        // cancel button and divider back.
        if (isSingle) {
            columnLineView?.visibility = View.GONE
            negativeBn?.visibility = View.GONE
        } else {
            negativeBn?.visibility = View.VISIBLE
            columnLineView?.visibility = View.VISIBLE
        }
    }

    /**
     * Dialog.show runs onCreate on the first call, so the first show refreshes twice; later shows
     * need this call to pick up new setter values.
     */
    override fun show() {
        super.show()
        refreshView()
    }

    private fun initView() {
        titleTv = findViewById(R.id.title)
        messageTv = findViewById(R.id.message)
        hintTv = findViewById(R.id.tv_hint)
        imageIv = findViewById(R.id.image)
        columnLineView = findViewById(R.id.column_line)
        negativeBn = findViewById(R.id.negative)
        positiveBn = findViewById(R.id.positive)
    }

    fun setOnClickBottomListener(onClickBottomListener: OnClickBottomListener?): CommonDialog {
        this.onClickBottomListener = onClickBottomListener
        return this
    }

    fun getMessage(): String? {
        return message
    }

    /**
     * Setters only store the value and return this for chaining; nothing changes on screen until
     * the next show.
     */
    fun setMessage(message: String?): CommonDialog {
        this.message = message
        return this
    }

    fun setHint(hint: String?): CommonDialog {
        this.hint = hint
        return this
    }

    fun getTitle(): String? {
        return title
    }

    fun setTitle(title: String?): CommonDialog {
        this.title = title
        return this
    }

    fun getPositive(): String? {
        return positive
    }

    fun setPositive(positive: String?): CommonDialog {
        this.positive = positive
        return this
    }

    fun getNegative(): String? {
        return negative
    }

    fun setNegative(negative: String): CommonDialog {
        this.negative = negative
        return this
    }

    fun getImageResId(): Int {
        return imageResId
    }

    fun isSingle(): Boolean {
        return isSingle
    }

    fun setSingle(single: Boolean): CommonDialog {
        isSingle = single
        return this
    }

    fun setImageResId(imageResId: Int): CommonDialog {
        this.imageResId = imageResId
        return this
    }

    interface OnClickBottomListener {
        fun onPositiveClick()
        fun onNegativeClick()
    }

}
