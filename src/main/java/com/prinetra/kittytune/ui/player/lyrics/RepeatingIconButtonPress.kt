package com.prinetra.kittytune.ui.player.lyrics

import androidx.compose.foundation.gestures.PressGestureScope
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

// Fires the click once, then repeats it while the press is held, until release.
internal suspend fun PressGestureScope.holdRepeat(
    scope: CoroutineScope, currentOnClick: State<() -> Unit>, offset: Offset
) {
    // Reads currentOnClick.value on every tick, so a handler swapped mid-hold is used. The first
    // repeat comes after 400 ms, then every 100 ms.
    val repeatJob = scope.launch { currentOnClick.value.invoke(); delay(400L); while (isActive) { currentOnClick.value.invoke(); delay(100L) } }
    // tryAwaitRelease returns on release or on gesture cancellation, so repeating stops either
    // way.
    tryAwaitRelease(); repeatJob.cancel()
}
