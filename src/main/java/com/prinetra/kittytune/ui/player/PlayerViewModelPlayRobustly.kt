/*
 * Rebuilds the player's items from _queue, starts at the given index and position, optionally
 * plays through the playback service, then reapplies effects; any failure clears the loading and
 * playing flags.
 */
package com.prinetra.kittytune.ui.player

import android.content.Intent
import android.graphics.Bitmap

import com.prinetra.kittytune.data.MusicManager
import com.prinetra.kittytune.data.PlaybackService
import com.prinetra.kittytune.domain.Track

internal fun PlayerViewModel.playRobustly(index: Int, startPosition: Long, autoPlay: Boolean, trackToPlay: Track, bitmap: Bitmap?) {
    try {
        val mediaItems = _queue.map { track ->
            val bmp = if (track.id == trackToPlay.id) bitmap else null
            buildMediaItem(track, bmp, null)
        }

        // Items keep _queue order, so index is a queue position.
        MusicManager.player.setMediaItems(mediaItems, index, startPosition)
        MusicManager.player.prepare()
        if (autoPlay) {
            startServiceSafe(context, Intent(context, PlaybackService::class.java))
            MusicManager.player.play()
        }

        // Re-appliquer les effets
        MusicManager.applyEffects(effectsState)
    } catch (e: Exception) { e.printStackTrace(); loading = false; playing = false }
}
