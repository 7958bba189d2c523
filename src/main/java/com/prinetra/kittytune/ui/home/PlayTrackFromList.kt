/*
 * Starts playback of just this track as a one-item list with start index 0, as PlayTrackAction
 * does.
 */
package com.prinetra.kittytune.ui.home

import com.prinetra.kittytune.domain.Track
import com.prinetra.kittytune.ui.player.PlayerViewModel

class PlayTrackFromList(
    private val playerViewModel: PlayerViewModel,
    private val track: Track
) : Function0<Unit> {
    override fun invoke() {
        playerViewModel.playPlaylist(listOf(track), 0)
    }
}
