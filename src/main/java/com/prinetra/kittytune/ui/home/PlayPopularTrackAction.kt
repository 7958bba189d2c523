/*
 * Plays the view model's whole popularTracks list through playerViewModel, starting at
 * absoluteIndex. The list is read at click time, not when the action is built.
 */
package com.prinetra.kittytune.ui.home

import com.prinetra.kittytune.ui.player.PlayerViewModel

class PlayPopularTrackAction(private val playerViewModel: PlayerViewModel, private val viewModel: GenreDetailViewModel, private val absoluteIndex: Int) : Function0<Unit> {
    override fun invoke() {
        playerViewModel.playPlaylist(viewModel.popularTracks, absoluteIndex)
    }
}
