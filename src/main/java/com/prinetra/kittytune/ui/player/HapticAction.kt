/*
 * Wraps a view so one call plays the gesture-end haptic feedback on it.
 */
package com.prinetra.kittytune.ui.player

import android.view.HapticFeedbackConstants
import android.view.View

private class HapticAction(private val view: View) {
    fun invoke() {
        view.performHapticFeedback(HapticFeedbackConstants.GESTURE_END)
    }
}
