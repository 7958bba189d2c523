/*
 * Pointer input handler that detects taps and does nothing when one arrives.
 */
package com.prinetra.kittytune.ui.player

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.input.pointer.PointerInputEventHandler

val EmptyTapHandler = PointerInputEventHandler { detectTapGestures(onTap = { /* No op */ }) }
