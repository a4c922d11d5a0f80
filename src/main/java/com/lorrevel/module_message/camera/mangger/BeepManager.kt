/*
 * Signals a successful scan with a short beep and, when vibrate is set, a 200 ms vibration.
 * updatePrefs creates the tone generator, and playBeepSoundAndVibrate can only beep after that;
 * close releases the generator, and a later updatePrefs builds a new one. All three methods lock
 * the same instance.
 */
package com.lorrevel.module_message.camera.mangger

import android.app.Activity
import android.content.Context
import android.media.AudioManager
import android.media.ToneGenerator
import android.os.Vibrator

/**
 * 扫码成功时的提示音和震动
 */
class BeepManager(private val activity: Activity, private val vibrate: Boolean) {
    private var toneGenerator: ToneGenerator? = null

    @Synchronized
    fun updatePrefs() {
        activity.volumeControlStream = AudioManager.STREAM_MUSIC
        if (toneGenerator == null) {
            // The volume is a tenth of the maximum, and a repeated call keeps the generator that
            // already exists.
            toneGenerator = ToneGenerator(AudioManager.STREAM_MUSIC, ToneGenerator.MAX_VOLUME / 10)
        }
    }

    @Suppress("DEPRECATION")
    @Synchronized
    fun playBeepSoundAndVibrate() {
        toneGenerator?.startTone(ToneGenerator.TONE_PROP_BEEP, 200)
        if (vibrate) {
            (activity.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator?)?.vibrate(200L)
        }
    }

    @Synchronized
    fun close() {
        toneGenerator?.release()
        toneGenerator = null
    }
}
