/*
 * Detects taps in a pointer input scope and does nothing with them.
 */
package com.prinetra.kittytune.ui.player

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.input.pointer.PointerInputScope

private suspend fun PointerInputScope.ignoreTaps() {
    detectTapGestures { /* Consume tap to prevent pass-through */ }
}
