/*
 * Watches the light sensor and turns the camera torch on at 45 lux or below and off at 450 lux or
 * above, leaving it alone in between. start keeps the CameraManager and registers this listener.
 * stop unregisters it and drops both references, but only when start found a sensor.
 */
package com.lorrevel.module_message.camera.mangger

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager

/**
 * 光线传感器：环境太暗时打开闪光灯，足够亮时关闭
 */
class AmbientLightManager(private val context: Context) : SensorEventListener {
    private var cameraManager: CameraManager? = null
    private var lightSensor: Sensor? = null

    fun start(cameraManager: CameraManager) {
        this.cameraManager = cameraManager
        val sensorManager = context.getSystemService(Context.SENSOR_SERVICE) as SensorManager
        lightSensor = sensorManager.getDefaultSensor(Sensor.TYPE_LIGHT)
        // A device without a light sensor gets no listener, so the torch is never switched here.
        lightSensor?.let { sensorManager.registerListener(this, it, SensorManager.SENSOR_DELAY_NORMAL) }
    }

    fun stop() {
        if (lightSensor != null) {
            val sensorManager = context.getSystemService(Context.SENSOR_SERVICE) as SensorManager
            // Unregisters this listener from every sensor it was registered for.
            sensorManager.unregisterListener(this)
            cameraManager = null
            lightSensor = null
        }
    }

    override fun onSensorChanged(event: SensorEvent) {
        val lux = event.values[0]
        // The gap between the two thresholds stops readings near a single level from toggling the
        // torch; e.g. 100 lux leaves it as it was.
        if (lux <= TOO_DARK_LUX) {
            cameraManager?.setTorch(true)
        } else if (lux >= BRIGHT_ENOUGH_LUX) {
            cameraManager?.setTorch(false)
        }
    }

    override fun onAccuracyChanged(sensor: Sensor, accuracy: Int) {
    }

    companion object {
        private const val TOO_DARK_LUX = 45.0f
        private const val BRIGHT_ENOUGH_LUX = 450.0f
    }
}
