/*
 * Draws one row of the liked tracks list. The item lambda reads the track at the given index and
 * renders it with ProfileTrackItem. It passes the player view model, the latest download progress
 * map and likedTracks as the stream list.
 */
package com.prinetra.kittytune.ui.profile

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import com.prinetra.kittytune.domain.Track
import com.prinetra.kittytune.ui.player.PlayerViewModel

class ItemsIndexedLikedTrack9(
    private val items: List<Track>,
    private val playerViewModel: PlayerViewModel,
    private val profileViewModel: ProfileViewModel,
    private val downloadProgressState: State<Map<String, Float>>
) : @Composable LazyItemScope.(Int) -> Unit {
    @Composable
    override fun invoke(
        scope: LazyItemScope, index: Int
    ) {
        val track = items[index]
        // The artist track rows pass a PlaybackContext here, but liked rows pass null.
        ProfileTrackItem(
            track = track,
            index = index,
            playerViewModel = playerViewModel,
            downloadProgress = downloadProgressState.value,
            streamList = profileViewModel.likedTracks,
            playbackContext = null
        )
    }
}
