/*
 * Draws the list entry at the given index: items[index] picks a Playlist, and SquareCard gets it
 * along with a handler built from onNavigate.
 */
package com.prinetra.kittytune.ui.profile

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.prinetra.kittytune.domain.Playlist

class Items8Content(
    private val items: List<Playlist>,
    private val onNavigate: (String) -> Unit,
) : @Composable LazyItemScope.(Int) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        val playlist = items[index]

        // Remembered per onNavigate and playlist pair, so the handler is rebuilt only when one of
        // them changes.
        val onClick = remember(onNavigate, playlist) { PlaylistClick9(onNavigate, playlist) }
        SquareCard(
            playlist,
            onClick,
        )
    }
}
