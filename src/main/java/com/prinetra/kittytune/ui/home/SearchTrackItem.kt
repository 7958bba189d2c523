/*
 * Draws one search-result track row: the item at the row index is cast to Track and shown by
 * TrackListItem, and a tap plays only that track.
 */
package com.prinetra.kittytune.ui.home

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

import com.prinetra.kittytune.domain.Track
import com.prinetra.kittytune.ui.library.TrackListItem
import com.prinetra.kittytune.ui.player.PlayerViewModel

class SearchTrackItem(
    private val items: List<Any?>,
    private val playerViewModel: PlayerViewModel
) {
    @Composable
    operator fun invoke(
        p1: LazyItemScope,
        p2: Int
    ) {
        val index = p2
        // Throws ClassCastException for any non-Track item.
        val track = items[index] as Track
        val currentTrack = playerViewModel.currentTrack
        // Remembered per view model and track, so recomposition reuses the same action objects.
        val onClick = remember(playerViewModel, track) { PlayTrackAction(playerViewModel, track) }
        val onOptionsClick = remember(playerViewModel, track) { ShowTrackOptionsAction(playerViewModel, track) }
        TrackListItem(
            track,
            currentTrack,
            index,
            false,
            false,
            0,
            onClick = onClick,
            onOptionsClick = onOptionsClick
        )
    }
}
