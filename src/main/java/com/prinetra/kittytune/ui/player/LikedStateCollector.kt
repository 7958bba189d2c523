/*
 * Sets the view model's liked flag from each emitted list of liked tracks, by checking whether the
 * current track's id is in it.
 */
package com.prinetra.kittytune.ui.player

import com.prinetra.kittytune.domain.Track

import kotlinx.coroutines.flow.FlowCollector

class LikedStateCollector(private val model: PlayerViewModel) : FlowCollector<List<Track>> {
    override suspend fun emit(value: List<Track>) {
        val currentTrack = model.currentTrack
        // With no current track, the previous liked value stays as it was.
        if (currentTrack != null) {
            model.liked = value.any { it.id == currentTrack.id }
        }
    }
}
