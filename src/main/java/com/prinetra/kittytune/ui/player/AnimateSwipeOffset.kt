/*
 * Moves the swipe offset to the new value at once, with no animation.
 */
package com.prinetra.kittytune.ui.player

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D

private suspend fun animateSwipeOffset(
    offsetX: Animatable<Float, AnimationVector1D>,
    newOffset: Float
) {
    offsetX.snapTo(newOffset)
}
