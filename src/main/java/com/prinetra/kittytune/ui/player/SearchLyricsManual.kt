/*
 * Searches lyrics for a manual query and reports the results or a failure on the main thread.
 */
package com.prinetra.kittytune.ui.player

import com.prinetra.kittytune.data.network.LrcLibClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun PlayerViewModel.runLyricsSearch(query: String) {
    try {
        val results = LrcLibClient.api.searchLyrics(query)
        withContext(Dispatchers.Main) { applyManualLyrics(results) }
    } catch (e: Exception) {
        e.printStackTrace()
        withContext(Dispatchers.Main) { showManualLyricsFailure() }
    }
}
