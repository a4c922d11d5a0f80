/*
 * Wraps Glide image loading and the image selector's camera and single-pick gallery screens. It
 * also renders QR codes to bitmaps with ZXing and clips bitmaps to rounded corners. Nothing is
 * kept between calls; the two request codes go to the selector so the caller can tell its results
 * apart.
 */
package com.lorrevel.common_base.util

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import android.widget.ImageView
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.WriterException
import com.google.zxing.qrcode.QRCodeWriter
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel
import com.yuyh.library.imgsel.ISNav
import com.yuyh.library.imgsel.config.ISCameraConfig
import com.yuyh.library.imgsel.config.ISListConfig

object ImageLoader {
    //拍照 / 相册 的 requestCode，结果在 "result"
    private const val REQUEST_CAMERA = 17
    private const val REQUEST_PICTURE_LIST = 34

    /**
     * Glide ties the request to the context's lifecycle, and a null url is handed to Glide as is.
     */
    fun load(context: Context, url: String?, imageView: ImageView) {
        Glide.with(context).load(url).into(imageView)
    }

    fun load(fragment: Fragment, url: String?, imageView: ImageView) {
        Glide.with(fragment).load(url).into(imageView)
    }

    fun load(context: Context, url: String?, imageView: ImageView, placeholder: Int) {
        Glide.with(context).load(url).placeholder(placeholder).into(imageView)
    }

    fun toCamera(activity: Activity) {
        ISNav.getInstance().toCameraActivity(activity, ISCameraConfig.Builder().build(), REQUEST_CAMERA)
    }

    fun toPictureList(activity: Activity) {
        // multiSelect(false) limits the gallery to one image.
        ISNav.getInstance().toListActivity(activity, ISListConfig.Builder().multiSelect(false).build(), REQUEST_PICTURE_LIST)
    }

    fun createQRCode(text: String, w: Int, h: Int): Bitmap? {
        return try {
            // UTF-8 so non-ASCII text encodes, a quiet zone of one module, and error-correction
            // level H, the highest ZXing offers.
            val hints = mapOf(EncodeHintType.CHARACTER_SET to "utf-8", EncodeHintType.MARGIN to 1, EncodeHintType.ERROR_CORRECTION to ErrorCorrectionLevel.H)
            val matrix = QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, w, h, hints)
            // Pixel i maps to column i % w and row i / w; e.g. w = 200 and i = 450 read the matrix
            // at (50, 2).
            val pixels = IntArray(w * h) { if (matrix[it % w, it / w]) Color.BLACK else Color.WHITE }
            Bitmap.createBitmap(pixels, w, h, Bitmap.Config.ARGB_8888)
        } catch (e: WriterException) {
            null
        }
    }

    /**
     * 同步加载居中裁剪的图片（在 IO 线程调用，失败时抛出）
     */
    fun getBitmapCenterCrop(context: Context, url: String, userId: String?, w: Int, h: Int, onLoaded: (Bitmap) -> Unit) {
        // submit(w, h).get() blocks until Glide has the centre-cropped bitmap, and onLoaded runs
        // on the calling thread.
        onLoaded(Glide.with(context).asBitmap().load(url).centerCrop().submit(w, h).get())
    }

    /**
     * 圆角图片，半径 r
     */
    fun getCircleBitmapByR(bitmap: Bitmap?, r: Float): Bitmap? {
        // A null bitmap gives null.
        if (bitmap == null) return null
        val output = Bitmap.createBitmap(bitmap.width, bitmap.height, Bitmap.Config.ARGB_8888)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        // CLAMP on both axes; because the rect matches the bitmap size, the shader paints the
        // bitmap one-to-one inside the rounded rect and the corners stay transparent.
        paint.shader = BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
        Canvas(output).drawRoundRect(RectF(0f, 0f, bitmap.width.toFloat(), bitmap.height.toFloat()), r, r, paint)
        return output
    }
}
