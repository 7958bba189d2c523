package com.prinetra.kittytune.ui.player

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.util.VelocityTracker
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.math.abs

/**
 * Lets a card slide left on a horizontal drag and hands vertical drags on to the parent. On
 * release, a card past dismissThresholdPx is thrown off-screen and deleted; otherwise it springs
 * back.
 */
private suspend fun AwaitPointerEventScope.swipeToDeleteDrag(
    offsetX: Animatable<Float, AnimationVector1D>,
    maxSwipePx: Float,
    coroutineScope: CoroutineScope,
    dismissThresholdPx: Float,
    onDelete: () -> Unit
) {
    val velocityTracker = VelocityTracker()

    // requireUnconsumed = false still starts tracking when a child has already consumed the down.
    val down = awaitFirstDown(requireUnconsumed = false)
    velocityTracker.addPosition(down.uptimeMillis, down.position)

    var isHorizontal: Boolean? = null
    var isDragging = false

    while (true) {
        val event = awaitPointerEvent(PointerEventPass.Main)
        val change = event.changes.firstOrNull() ?: break

        // Lifting the finger, or an event with no changes, ends the gesture.
        if (!change.pressed) break

        val dragX = change.position.x - change.previousPosition.x
        val dragY = change.position.y - change.previousPosition.y

        // Устанавливаем жест только ОДИН РАЗ, когда палец сдвинулся достаточно далеко
        if (isHorizontal == null) {
            val absX = abs(dragX)
            val absY = abs(dragY)
            // Если сдвиг по любой из осей превысил 3 пикселя (минимальный шум)
            if (absX > 3f || absY > 3f) {
                // The axis is fixed once and kept until release. A later diagonal move never flips
                // it.
                isHorizontal = absX > absY
            }
        }

        // Если жест определен как горизонтальный, двигаем карточку.
        // Если вертикальный (isHorizontal == false), событие не трогаем и не поглощаем.
        if (isHorizontal == true) {
            isDragging = true
            // Only horizontal moves are consumed, so vertical scrolling still reaches the list.
            change.consume()
            velocityTracker.addPosition(change.uptimeMillis, change.position)

            // Only leftward offsets are allowed, down to -maxSwipePx. For example, maxSwipePx 200
            // and offset -190 with dragX -30 gives -200.
            val newOffset = (offsetX.value + dragX).coerceIn(-maxSwipePx, 0f)
            // snapTo suspends, and this restricted pointer scope cannot call it directly, so it
            // runs in the outer scope.
            coroutineScope.launch { offsetX.snapTo(newOffset) }
        }
    }

    // Если карточку свайпали, доводим её: удаляем за порогом или возвращаем на место
    if (isDragging) {
        val velocity = velocityTracker.calculateVelocity().x
        coroutineScope.launch {
            if (offsetX.value <= -dismissThresholdPx) {
                // Slides the card a full width off-screen. onDelete runs only after that animation
                // finishes.
                offsetX.animateTo(-size.width.toFloat(), initialVelocity = velocity)
                onDelete()
            } else {
                offsetX.animateTo(0f, initialVelocity = velocity)
            }
        }
    }
}
