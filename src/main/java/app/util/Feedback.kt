/*
 * Plays one default-amplitude vibration whose length depends on type, e.g. "heavy" gives 40 ms and
 * an unknown type 10 ms; without a Vibrator service nothing happens.
 */
package app.util

import android.content.Context
import android.os.VibrationEffect
import android.os.Vibrator

/**
 * 震动反馈 — 时长随类型而定
 */
fun showFeedback(context: Context, type: String) {
    val millis = when (type) {
        "success" -> 30L
        "medium" -> 20L
        "heavy" -> 40L
        "error" -> 60L
        else -> 10L
    }
    context.getSystemService(Vibrator::class.java)
        ?.vibrate(VibrationEffect.createOneShot(millis, VibrationEffect.DEFAULT_AMPLITUDE))
}
