/*
 * Reads the saved queue and context from preferences, then applies them on the main thread.
 */
package com.prinetra.kittytune.ui.player

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun PlayerViewModel.syncWithCurrentPlayback() {
    val savedQueue = playerPrefs.lastQueue
    val savedContext = playerPrefs.lastContext

    withContext(Dispatchers.Main) {
        applySavedPlayback(savedQueue, savedContext)
    }
}
