/*
 * Plays long-press haptic feedback on the wrapped view for a tap; the offset passed in is not
 * used.
 */
package com.prinetra.kittytune.ui.player

import android.view.HapticFeedbackConstants
import android.view.View

import androidx.compose.ui.geometry.Offset

// Haptic feedback classes
private class HapticOnTapOffset(private val view: View) {
    fun invoke(offset: Offset) {
        view.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS)
    }
}
