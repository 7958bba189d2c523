package com.prinetra.kittytune.ui.home

import com.prinetra.kittytune.domain.Track
import com.prinetra.kittytune.ui.player.PlayerViewModel

/**
 * Click callback that starts playback of one track through the player view model.
 */
internal class TrackPlayClick(
    private val playerViewModel: PlayerViewModel,
    private val track: Track
) : Function0<Unit> {
    // Plays the single track as a one-item playlist from the start
    override fun invoke() = playerViewModel.playPlaylist(listOf(track), 0, null)
}
