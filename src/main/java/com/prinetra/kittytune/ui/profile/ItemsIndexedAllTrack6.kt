/*
 * Draws one row of an artist's full track list. The item lambda takes a lazy list index and reads
 * that track from items. It then hands the track to ProfileTrackItem with the player view model,
 * the artist playback context and the current download progress map, and passes
 * profileViewModel.allTracks as the stream list.
 */
package com.prinetra.kittytune.ui.profile

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import com.prinetra.kittytune.domain.Track
import com.prinetra.kittytune.ui.player.PlaybackContext
import com.prinetra.kittytune.ui.player.PlayerViewModel

class ItemsIndexedAllTrack6(
    private val items: List<Track>,
    private val playerViewModel: PlayerViewModel,
    private val profileViewModel: ProfileViewModel,
    private val artistPlaybackContext: PlaybackContext,
    private val downloadProgressState: State<Map<String, Float>>
) : @Composable LazyItemScope.(Int) -> Unit {
    @Composable
    override fun invoke(
        scope: LazyItemScope, index: Int
    ) {
        // The index must lie within items, because List.get throws for an out-of-range position.
        val track = items[index]
        ProfileTrackItem(
            track = track,
            index = index,
            playerViewModel = playerViewModel,
            downloadProgress = downloadProgressState.value,
            streamList = profileViewModel.allTracks,
            playbackContext = artistPlaybackContext
        )
    }
}
