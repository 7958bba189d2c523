/*
 * Restores a saved session into the view model. A non-empty saved queue replaces both the queue
 * and the original queue. When a last track exists, shuffle, repeat, context, like status and
 * lyrics are restored. The track's queue index is then found, and the track is prepended if it is
 * missing. If the player already holds that track, its live state is kept. Otherwise playback is
 * prepared at the saved position. With no last track, the state and service steps are skipped.
 */
package com.prinetra.kittytune.ui.player

import android.content.Intent
import com.prinetra.kittytune.data.LikeRepository
import com.prinetra.kittytune.data.MusicManager
import com.prinetra.kittytune.data.PlaybackService
import com.prinetra.kittytune.domain.Track
import kotlinx.coroutines.delay

internal suspend fun PlayerViewModel.restoreSessionState(
    lastQueue: List<Track>,
    lastTrack: Track?,
    lastShuffle: Boolean,
    lastRepeat: RepeatMode,
    lastContext: PlaybackContext?,
    lastPosition: Long
) {
    if (lastQueue.isNotEmpty()) {
        _queue.clear()
        _queue.addAll(lastQueue)
        // Both lists get the same order, so the unshuffled order starts out equal to the restored
        // queue.
        _originalQueue.clear()
        _originalQueue.addAll(lastQueue)
        updateQueueState()
    }

    if (lastTrack != null) {
        shuffleEnabled = lastShuffle
        repeatMode = lastRepeat
        currentContext = lastContext
        MusicManager.updateContext(lastContext)

        currentTrack = lastTrack
        MusicManager.setCurrentTrack(lastTrack)
        liked = LikeRepository.isTrackLiked(lastTrack.id)
        loadLyrics(lastTrack)
        // Matches by id and takes the first match if the queue holds duplicates.
        currentQueueIndex = _queue.indexOfFirst { it.id == lastTrack.id }
        if (currentQueueIndex == -1) {
            _queue.add(0, lastTrack)
            _originalQueue.add(0, lastTrack)
            updateQueueState()
            currentQueueIndex = 0
        }

        val currentId = MusicManager.player.currentMediaItem?.mediaId
        // The player already has this track loaded, so its live state is read instead of
        // restarting playback.
        if (currentId == lastTrack.id.toString()) {
            playing = MusicManager.player.isPlaying
            // The stored length acts as a floor: a player reporting 0 while durationMs is 180000
            // gives 180000.
            duration = MusicManager.player.duration.coerceAtLeast(lastTrack.durationMs ?: 0L)
            currentPosition = MusicManager.player.currentPosition
            MusicManager.applyEffects(effectsState)
        } else {
            currentPosition = lastPosition
            duration = lastTrack.durationMs ?: 0L
            if (currentQueueIndex >= 0) playRobustly(currentQueueIndex, lastPosition, false, lastTrack, null)
        }
        delay(200)
        val serviceIntent = Intent(context, PlaybackService::class.java).apply { action = PlaybackService.ACTION_FORCE_UPDATE }
        startServiceSafe(context, serviceIntent)
    }
}
