package com.prinetra.kittytune.ui.home

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.prinetra.kittytune.domain.Playlist
import com.prinetra.kittytune.ui.profile.SquareCard

// Shows one album of the section as a square card; the click handler is kept across recompositions.
class GenreDetailSectionCItem(private val items: List<Playlist>, private val onNavigate: (String) -> Unit) :
    @Composable LazyItemScope.(Int) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        // An index outside items throws rather than showing an empty card.
        val playlist = items[index]
        // Opens the entry as an album; rebuilt only when onNavigate or the playlist changes.
        val onClick = remember(onNavigate, playlist) { OpenGenreAlbum(onNavigate, playlist) }
        SquareCard(playlist, onClick)
    }
}
