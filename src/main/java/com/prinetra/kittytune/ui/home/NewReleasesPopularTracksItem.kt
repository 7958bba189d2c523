/*
 * Renders one page of popular tracks as a 320dp-wide column of ranked rows. items holds the tracks
 * already split into pages, and pageIndex picks one of them. Each row's shown rank and playback
 * start index come from its place across all pages. Playback and the options menu go through
 * playerViewModel, while the full track list comes from viewModel.
 */
package com.prinetra.kittytune.ui.home

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.prinetra.kittytune.domain.Track
import com.prinetra.kittytune.ui.player.PlayerViewModel

class NewReleasesPopularTracksItem(
    private val items: List<List<Track>>,
    private val playerViewModel: PlayerViewModel,
    private val viewModel: NewReleasesViewModel
) {
    @Composable operator fun invoke(
        scope: LazyItemScope,
        pageIndex: Int
    ) {
        val chunk = items[pageIndex]
        Column(
            modifier = Modifier.width(320.dp),
            verticalArrangement = Arrangement.spacedBy(4.dp),
            horizontalAlignment = Alignment.Start
        ) {
            chunk.forEachIndexed { index, track ->
                // Each page holds 5 tracks; rank is counted across all pages
                val globalRank = (pageIndex * 5) + index
                // Example: pageIndex 2 and index 3 give globalRank 13, so the row shows rank 14,
                // and 13 is the index passed with viewModel.popularTracks.
                PopularTrackRow(
                    track = track,
                    rank = globalRank + 1,
                    currentTrack = playerViewModel.currentTrack,
                    onClick = { playerViewModel.playPlaylist(viewModel.popularTracks, globalRank) },
                    onMoreClick = { playerViewModel.showTrackOptions(track) }
                )
            }
        }
    }
}
