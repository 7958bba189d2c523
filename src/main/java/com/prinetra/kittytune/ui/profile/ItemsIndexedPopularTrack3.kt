/*
 * Draws one row of an artist's popular tracks. The item lambda reads the track at a lazy list
 * index and renders it with ProfileTrackItem. It uses the player view model, the artist playback
 * context and the current download progress map.
 */
package com.prinetra.kittytune.ui.profile

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import com.prinetra.kittytune.domain.Track
import com.prinetra.kittytune.ui.player.PlaybackContext
import com.prinetra.kittytune.ui.player.PlayerViewModel

class ItemsIndexedPopularTrack3(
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
        val track = items[index]
        // The index goes through unchanged, and the stream list comes from
        // profileViewModel.popularTracks rather than from items.
        ProfileTrackItem(
            track = track,
            index = index,
            playerViewModel = playerViewModel,
            downloadProgress = downloadProgressState.value,
            streamList = profileViewModel.popularTracks,
            playbackContext = artistPlaybackContext
        )
    }
}
