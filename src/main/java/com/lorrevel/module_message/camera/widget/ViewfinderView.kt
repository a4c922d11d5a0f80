/*
 * Draws the scan window. The window is a square 60% of the view width, centred across the view and
 * placed a third of the leftover height down from the top. A translucent dark mask covers
 * everything outside it, and the square itself gets a red outline. The square is recomputed from
 * the current size on every draw.
 */
package com.lorrevel.module_message.camera.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import com.lorrevel.module_message.camera.mangger.CameraManager

/**
 * 扫码框：框外半透明遮罩，框线
 */
class ViewfinderView(context: Context, attrs: AttributeSet?) : View(context, attrs) {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var cameraManager: CameraManager? = null

    fun setCameraManager(cameraManager: CameraManager) {
        this.cameraManager = cameraManager
    }

    override fun onDraw(canvas: Canvas) {
        val size = (width * 0.6f).toInt()
        val left = (width - size) / 2
        // For example, a 1000x1600 view gives size 600, left (1000-600)/2 = 200 and top
        // (1600-600)/3 = 333, so the square spans x 200..800 and y 333..933.
        val top = (height - size) / 3
        val frame = Rect(left, top, left + size, top + size)
        paint.style = Paint.Style.FILL
        paint.color = Color.parseColor("#60000000")
        // The four strips cover the area above, left of, right of and below the square without
        // overlapping, so the mask is not darkened twice anywhere.
        canvas.drawRect(0f, 0f, width.toFloat(), frame.top.toFloat(), paint)
        canvas.drawRect(0f, frame.top.toFloat(), frame.left.toFloat(), frame.bottom.toFloat(), paint)
        canvas.drawRect(frame.right.toFloat(), frame.top.toFloat(), width.toFloat(), frame.bottom.toFloat(), paint)
        canvas.drawRect(0f, frame.bottom.toFloat(), width.toFloat(), height.toFloat(), paint)
        paint.style = Paint.Style.STROKE
        paint.strokeWidth = 4f
        paint.color = Color.parseColor("#F84B4B")
        canvas.drawRect(frame, paint)
    }
}
