/*
 * Renders one track row of a lazy list through ProfileTrackItem.
 */
package com.prinetra.kittytune.ui.profile

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.prinetra.kittytune.domain.Track
import com.prinetra.kittytune.ui.player.PlaybackContext
import com.prinetra.kittytune.ui.player.PlayerViewModel

private class FullListItem(
    private val items: List<Track>,
    private val playerViewModel: PlayerViewModel,
    private val downloadProgress: Map<Int, Float>,
    private val tracks: List<Track>,
    private val context: PlaybackContext,
) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        val track = items[index]
        // The row gets its own index together with the whole track list and playback context, not
        // just the single track, plus the download progress map keyed by Int.
        ProfileTrackItem(track, index, playerViewModel, downloadProgress, tracks, context)
    }
}
