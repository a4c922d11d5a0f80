/*
 * Decodes barcodes and reports results to ScannerActivity. From construction it pulls camera
 * preview frames one by one, requesting the next after each miss until a frame decodes or
 * quitSynchronously clears running. decode_image messages carry encoded image bytes that are
 * downsampled, converted to RGB luminance and decoded once. Both paths share one reader configured
 * in init and reset after each attempt.
 */
package com.lorrevel.module_message.camera.handler

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Handler
import android.os.Looper
import android.os.Message
import com.google.zxing.BarcodeFormat
import com.google.zxing.BinaryBitmap
import com.google.zxing.DecodeHintType
import com.google.zxing.LuminanceSource
import com.google.zxing.MultiFormatReader
import com.google.zxing.PlanarYUVLuminanceSource
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.ReaderException
import com.google.zxing.Result
import com.google.zxing.common.HybridBinarizer
import com.lorrevel.module_message.R
import com.lorrevel.module_message.camera.mangger.CameraManager
import com.lorrevel.module_message.ui.activity.ScannerActivity
import java.util.EnumMap

/**
 * 解码相机预览帧和相册图片（R.id.decode_image，obj 为图片字节），结果交给 ScannerActivity
 */
class ScanningQRCodeHandler(
    looper: Looper,
    private val activity: ScannerActivity,
    decodeFormats: Collection<BarcodeFormat>?,
    baseHints: Map<DecodeHintType, *>?,
    characterSet: String?,
    private val cameraManager: CameraManager
) : Handler(looper) {
    private val reader = MultiFormatReader()
    private var running = true

    init {
        val hints = EnumMap<DecodeHintType, Any>(DecodeHintType::class.java)
        baseHints?.let { hints.putAll(it) }
        // Set after putAll, so it overrides any POSSIBLE_FORMATS in baseHints; with no formats
        // given, only QR codes are sought.
        hints[DecodeHintType.POSSIBLE_FORMATS] = decodeFormats ?: listOf(BarcodeFormat.QR_CODE)
        characterSet?.let { hints[DecodeHintType.CHARACTER_SET] = it }
        reader.setHints(hints)
        requestFrame()
    }

    override fun handleMessage(message: Message) {
        if (message.what == R.id.decode_image) {
            val data = message.obj as ByteArray
            val options = BitmapFactory.Options().apply { inJustDecodeBounds = true }
            // The first pass reads only the dimensions, so sampleSize can be chosen before the
            // full bitmap is allocated.
            BitmapFactory.decodeByteArray(data, 0, data.size, options)
            options.inSampleSize = sampleSize(options.outWidth, options.outHeight)
            options.inJustDecodeBounds = false
            val bitmap = BitmapFactory.decodeByteArray(data, 0, data.size, options)
            val result = bitmap?.let {
                val pixels = IntArray(it.width * it.height)
                it.getPixels(pixels, 0, it.width, 0, 0, it.width, it.height)
                decode(RGBLuminanceSource(it.width, it.height, pixels))
            }
            if (result != null) {
                activity.handleDecode(result, bitmap, 1f)
            } else {
                // Also reached when the bytes are not a decodable image and bitmap is null.
                activity.decodeImageFailed()
            }
        }
    }

    fun quitSynchronously() {
        running = false
        removeCallbacksAndMessages(null)
    }

    private fun requestFrame() {
        cameraManager.requestPreviewFrame { data, width, height ->
            if (!running) return@requestPreviewFrame
            val result = decode(PlanarYUVLuminanceSource(data, width, height, 0, 0, width, height, false))
            if (result != null) {
                activity.getViewfinderView().invalidate()
                activity.handleDecode(result, null as Bitmap?, 1f)
            } else {
                requestFrame()
            }
        }
    }

    private fun sampleSize(width: Int, height: Int): Int {
        val metrics = activity.resources.displayMetrics
        val maxSide = maxOf(metrics.widthPixels, metrics.heightPixels)
        var size = 1
        // Doubles while the halved longest side still reaches the screen's longest side. Example:
        // a 5000-pixel side on a 2400-pixel screen gives 2 (2500 ≥ 2400, then 1250 stops); a
        // failed bounds pass leaves -1 and returns 1.
        while (maxOf(width, height) / (size * 2) >= maxSide) size *= 2
        return size
    }

    private fun decode(source: LuminanceSource): Result? {
        return try {
            reader.decodeWithState(BinaryBitmap(HybridBinarizer(source)))
        } catch (e: ReaderException) {
            null
        } finally {
            // Runs after both success and ReaderException so no state carries over to the next
            // source.
            reader.reset()
        }
    }
}
