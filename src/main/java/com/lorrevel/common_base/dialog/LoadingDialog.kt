/*
 * Shows a spinner dialog whose image rotates while it is visible, and can create, show and dismiss
 * a second held instance of itself.
 */
package com.lorrevel.common_base.dialog

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import com.lorrevel.common_base.R

class LoadingDialog(context: Context,canNotCancel:Boolean): Dialog(context, R.style.LoadingDialog){
    init {
        setContentView(R.layout.layout_loading_view)
        val drawee = findViewById<ImageView>(R.id.iv_image)
        // Animates the ImageView's rotation up to 360 degrees; with linear timing, restart mode
        // and 1000 ms duration, it turns once per second without pausing.
        val objectAnimator = ObjectAnimator.ofFloat(drawee, "rotation", 360.0f)
        objectAnimator.repeatCount = ValueAnimator.INFINITE
        objectAnimator.repeatMode = ValueAnimator.RESTART
        objectAnimator.interpolator = LinearInterpolator()
        objectAnimator.duration = 1000L
        // Ties the animation to visibility, so it starts on show and is cancelled on dismiss.
        setOnShowListener { objectAnimator.start() }
        setOnDismissListener { objectAnimator.cancel() }
        setCancelable(canNotCancel)
    }

    private var loadingDialog: LoadingDialog? = null
    fun showDialog(context: Context, isCancel: Boolean) {
        if (context is Activity && context.isFinishing) {
            return
        }
        // Reuses the held instance, so isCancel only takes effect when a new dialog is built after
        // dismissDialog.
        if (loadingDialog == null) {
            loadingDialog = LoadingDialog(context, isCancel)
        }
        loadingDialog?.show()
    }

    fun dismissDialog() {
        loadingDialog?.dismiss()
        loadingDialog = null
    }
}
