package com.prinetra.kittytune.ui.home

import com.prinetra.kittytune.domain.Track
import com.prinetra.kittytune.ui.player.PlayerViewModel

/**
 * Opens the player's options for this one track.
 * Holds the track captured at creation; a different track needs a new instance.
 */
class ShowTrackOptionsAction(private val playerViewModel: PlayerViewModel, private val track: Track) : Function0<Unit> {
    override fun invoke() {
        playerViewModel.showTrackOptions(track)
    }
}
