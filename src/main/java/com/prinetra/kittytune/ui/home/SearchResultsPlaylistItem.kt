/*
 * Draws one playlist search result, picked by index, as a SquareCard whose click handler is built
 * from onNavigate and that playlist.
 */
package com.prinetra.kittytune.ui.home

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.prinetra.kittytune.domain.Playlist
import com.prinetra.kittytune.ui.profile.SquareCard

class SearchResultsPlaylistItem(
    private val items: List<Playlist>,
    private val onNavigate: (String) -> Unit
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        val playlist = items[index]
        // Keyed on onNavigate and playlist, so recomposition reuses the same handler object until
        // either changes.
        val onClick = remember(onNavigate, playlist) { SearchPlaylistNavigation(onNavigate, playlist) }
        SquareCard(playlist, onClick)
    }
}
