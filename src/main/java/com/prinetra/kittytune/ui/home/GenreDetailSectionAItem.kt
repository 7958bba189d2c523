package com.prinetra.kittytune.ui.home

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.prinetra.kittytune.domain.Playlist
import com.prinetra.kittytune.ui.profile.SquareCard

// Shows one playlist of the section as a square card; the click handler is kept across recompositions.
class GenreDetailSectionAItem(private val items: List<Playlist>, private val onNavigate: (String) -> Unit) :
    @Composable LazyItemScope.(Int) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        // An index outside items throws rather than showing an empty card.
        val playlist = items[index]
        // Rebuilt only when onNavigate or the playlist changes, so recompositions reuse the same
        // handler.
        val onClick = remember(onNavigate, playlist) { OpenGenrePlaylist(onNavigate, playlist) }
        SquareCard(playlist, onClick)
    }
}
