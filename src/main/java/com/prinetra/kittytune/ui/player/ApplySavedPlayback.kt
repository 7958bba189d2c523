/*
 * Replaces the player's live and original queues with a saved queue and restores its saved
 * playback context.
 */
package com.prinetra.kittytune.ui.player

import com.prinetra.kittytune.data.MusicManager
import com.prinetra.kittytune.domain.Track

internal fun PlayerViewModel.applySavedPlayback(
    savedQueue: List<Track>,
    savedContext: PlaybackContext?
) {
    if (savedQueue.isNotEmpty()) {
        _queue.clear()
        _queue.addAll(savedQueue)
        _originalQueue.clear()
        _originalQueue.addAll(savedQueue)

        updateQueueState()
        if (currentTrack != null) {
            // A current track missing from the restored queue gives -1, which is clamped to index
            // 0.
            currentQueueIndex = _queue.indexOfFirst { it.id == currentTrack!!.id }.coerceAtLeast(0)
        }
    }

    savedContext?.let {
        currentContext = it
        MusicManager.updateContext(it)
    }
}
