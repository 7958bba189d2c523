/*
 * Renders one playlist grid cell by looking up the playlist at the given index and showing it as a
 * square card that navigates through onNavigate when clicked.
 */
package com.prinetra.kittytune.ui.library

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.prinetra.kittytune.domain.Playlist

internal class PlaylistGridItemContent(
    private val items: List<Playlist>,
    private val onNavigate: Function1<String, Unit>,
) {
    @Composable
    fun invoke(scope: LazyGridItemScope, index: Int) {
        val playlist: Playlist = items[index]
        PlaylistSquareCard(
            playlist = playlist,
            onClick = remember(playlist, onNavigate) {
                PlaylistNavigateAction(onNavigate, playlist)
            },
        )
    }
}
