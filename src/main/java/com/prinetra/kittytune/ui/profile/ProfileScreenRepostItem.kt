/*
 * Renders one reposted-track row of a lazy list through ProfileTrackItem, using the artist's
 * playback context.
 */
package com.prinetra.kittytune.ui.profile

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import com.prinetra.kittytune.domain.Track
import com.prinetra.kittytune.ui.player.PlaybackContext
import com.prinetra.kittytune.ui.player.PlayerViewModel

private class ProfileScreenRepostItem(
    private val items: List<Track>,
    private val playerViewModel: PlayerViewModel,
    private val profileViewModel: ProfileViewModel,
    private val artistPlaybackContext: PlaybackContext,
    private val downloadProgressState: State<Map<Int, Float>>,
) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        val track = items[index]
        // Reading downloadProgressState.value here, during composition, makes the row recompose
        // whenever the progress map changes. The list passed along is
        // profileViewModel.repostedTracks rather than items.
        ProfileTrackItem(
            track,
            index,
            playerViewModel,
            downloadProgressState.value,
            profileViewModel.repostedTracks,
            artistPlaybackContext,
        )
    }
}
