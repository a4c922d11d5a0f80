/*
 * Draws a letter avatar into a bitmap: a rounded rectangle in the primary colour, with the first
 * character of the first list item centred on it. The Builder only stores settings and create
 * reads them all, so the setters can be called in any order beforehand.
 */
package com.lorrevel.common_base.util

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import com.lorrevel.common_base.R

/**
 * 文字头像：取名字首字绘制在主题色底上
 */
object AvatarUtil {

    fun getBuilder(context: Context) = Builder(context)

    class Builder(private val context: Context) {
        // Corner radius in px for both axes; 0 gives square corners.
        private var shape = 0
        private var list: MutableList<Any?> = mutableListOf()
        // Text is drawn at half this size, so 40 gives 20px glyphs.
        private var textSize = 0
        private var textColor = Color.WHITE
        private var width = 0
        private var height = 0

        //圆角半径（px）
        fun setShape(shape: Int) = apply { this.shape = shape }

        fun setList(list: MutableList<Any?>) = apply { this.list = list }

        fun setTextSize(textSize: Int) = apply { this.textSize = textSize }

        fun setTextColor(@ColorRes color: Int) = apply { textColor = ContextCompat.getColor(context, color) }

        fun setBitmapSize(width: Int, height: Int) = apply {
            this.width = width
            this.height = height
        }

        fun create(): Bitmap? {
            // Without a positive width and height from setBitmapSize there is nothing to draw, so
            // the result is null.
            if (width <= 0 || height <= 0) return null
            val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)
            val paint = Paint(Paint.ANTI_ALIAS_FLAG)
            paint.color = ContextCompat.getColor(context, R.color.colorPrimaryNew)
            canvas.drawRoundRect(RectF(0f, 0f, width.toFloat(), height.toFloat()), shape.toFloat(), shape.toFloat(), paint)
            // An empty list or a null first item returns just the background; otherwise take(1)
            // keeps the first UTF-16 char of its string.
            val text = list.firstOrNull()?.toString()?.take(1) ?: return bitmap
            paint.color = textColor
            paint.textSize = textSize / 2f
            paint.textAlign = Paint.Align.CENTER
            // ascent is negative and descent positive, so subtracting half their sum lowers the
            // baseline until the glyph box is centred vertically; e.g. height 100, ascent -18,
            // descent 5 gives 50 + 6.5 = 56.5.
            val baseline = height / 2f - (paint.descent() + paint.ascent()) / 2
            canvas.drawText(text, width / 2f, baseline, paint)
            return bitmap
        }
    }
}
