/*
 * Drives a looping horizontal scroll of overflowing content: both animated values are reset, then
 * each cycle waits, fades in a start gradient in a separate coroutine while the slide by one cycle
 * distance runs linearly, fades the gradient out, and snaps the offset back.
 */
package com.prinetra.kittytune.ui.player

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

// Runs the marquee scroll animation loop
private suspend fun runMarquee(
    scope: CoroutineScope,
    offsetX: Animatable<Float, AnimationVector1D>,
    startGradientAlpha: Animatable<Float, AnimationVector1D>,
    isOverflowing: Boolean,
    delayMillis: Int,
    isRtl: Boolean,
    cycleDistance: Float,
    duration: Int
) {
    // Reset logic
    offsetX.snapTo(0f)
    // Both values are reset on every call, so content that no longer overflows is left unshifted
    // with no gradient.
    startGradientAlpha.snapTo(0f)

    if (!isOverflowing) return

    while (scope.isActive) {
        // Wait before each cycle
        delay(delayMillis.toLong())

        // Start: Fade in gradient
        scope.launch { startGradientAlpha.animateTo(1f, tween(500, easing = LinearEasing)) }

        // Direction follows layout: with cycleDistance 200, RTL slides to 200 and LTR to -200.
        val targetOffsetX = if (isRtl) cycleDistance else -cycleDistance
        offsetX.animateTo(
            targetValue = targetOffsetX,
            animationSpec = tween(durationMillis = duration, easing = LinearEasing)
        )

        // End of cycle: Fade out gradient
        startGradientAlpha.animateTo(0f, tween(500, easing = LinearEasing))

        // Snap back instantly
        offsetX.snapTo(0f)
    }
}
