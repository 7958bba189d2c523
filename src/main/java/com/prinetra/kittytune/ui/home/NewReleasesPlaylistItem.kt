/*
 * Draws one playlist card for a list position by looking the playlist up in items by index.
 */
package com.prinetra.kittytune.ui.home

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.prinetra.kittytune.domain.Playlist

class NewReleasesPlaylistItem(
    private val items: List<Playlist>,
    private val onPlaylistClick: (Long) -> Unit
) {
    @Composable operator fun invoke(
        scope: LazyItemScope,
        index: Int
    ) {
        val playlist = items[index]
        // The click sends the playlist's id, not its position, to onPlaylistClick.
        NewReleasePlaylistCard(
            playlist = playlist,
            onClick = { onPlaylistClick(playlist.id) }
        )
    }
}
