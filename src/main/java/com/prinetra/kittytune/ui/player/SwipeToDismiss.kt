package com.prinetra.kittytune.ui.player

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.ui.input.pointer.AwaitPointerEventScope

private suspend fun swipeToDismiss(
    offsetX: Animatable<Float, AnimationVector1D>,
    dismissThresholdPx: Float,
    velocity: Float,
    scope: AwaitPointerEventScope,
    onDelete: () -> Unit
) {
    // Dismiss when dragged past the threshold or flung left fast enough, otherwise spring back
    if (-(offsetX.value) >= dismissThresholdPx || velocity < -1000f) {
        // Slide fully off the left edge before deleting.
        offsetX.animateTo(-(scope.size.width.toFloat()))
        onDelete()
        // Reset only after onDelete, so the row is not seen jumping back first.
        offsetX.snapTo(0f)
    } else {
        offsetX.animateTo(0f)
    }
}
