/*
 * Runs the back camera used for scanning. openDriver opens it and starts an upright portrait
 * preview on the given surface. requestPreviewFrame passes one NV21 frame with its size to a
 * callback, setTorch switches the flash, and closeDriver stops and releases the camera. While no
 * camera is open, setTorch, requestPreviewFrame and closeDriver do nothing, and isOpen and
 * torchState report false.
 */
package com.lorrevel.module_message.camera.mangger

import android.content.Context
import android.hardware.Camera
import android.view.SurfaceHolder
import java.io.IOException

/**
 * 扫码用的相机：打开/关闭预览、闪光灯、取一帧预览数据
 */
@Suppress("DEPRECATION")
class CameraManager(private val context: Context) {
    private var camera: Camera? = null

    val isOpen: Boolean
        get() = camera != null

    val torchState: Boolean
        get() = camera?.parameters?.flashMode == Camera.Parameters.FLASH_MODE_TORCH

    @Throws(IOException::class)
    fun openDriver(holder: SurfaceHolder) {
        // Camera.open() returns null when the device has no back-facing camera, and that case
        // becomes an IOException before any state is stored.
        val theCamera = Camera.open() ?: throw IOException("Camera.open() failed to return object from driver")
        camera = theCamera
        theCamera.setPreviewDisplay(holder)
        // The preview is turned 90 degrees so that it shows upright in portrait.
        theCamera.setDisplayOrientation(90)
        theCamera.startPreview()
    }

    fun closeDriver() {
        camera?.let {
            it.setOneShotPreviewCallback(null)
            it.stopPreview()
            it.release()
        }
        camera = null
    }

    fun setTorch(newSetting: Boolean) {
        // The flash mode is read, changed and written back as a whole parameters object, because
        // the camera only applies parameters when they are set again.
        val theCamera = camera ?: return
        val parameters = theCamera.parameters
        parameters.flashMode = if (newSetting) Camera.Parameters.FLASH_MODE_TORCH else Camera.Parameters.FLASH_MODE_OFF
        theCamera.parameters = parameters
    }

    /**
     * 取下一帧预览数据（NV21），交给 callback(data, width, height)
     */
    fun requestPreviewFrame(callback: (ByteArray, Int, Int) -> Unit) {
        val theCamera = camera ?: return
        // The callback is one-shot, so it fires for a single frame, and each further frame needs
        // another call; a null data buffer is dropped without calling back.
        theCamera.setOneShotPreviewCallback { data, cam ->
            val size = cam.parameters.previewSize
            if (data != null) callback(data, size.width, size.height)
        }
    }
}
