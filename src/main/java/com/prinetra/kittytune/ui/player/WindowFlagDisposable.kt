/*
 * Effect result that clears the keep-screen-on flag from a window on dispose; a null window is
 * skipped.
 */
package com.prinetra.kittytune.ui.player

import androidx.compose.runtime.DisposableEffectResult

// Helper class for window flag cleanup
class WindowFlagDisposable(
    private val window: android.view.Window?
) : DisposableEffectResult {
    override fun dispose() {
        window?.clearFlags(android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }
}
