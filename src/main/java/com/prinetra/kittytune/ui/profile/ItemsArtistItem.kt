/*
 * Shows the user at a lazy list index as an ArtistCircle; a click passes that artist's id to
 * onNavigate.
 */
package com.prinetra.kittytune.ui.profile

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.prinetra.kittytune.domain.User

class ItemsArtistItem(
    private val items: List<User>,
    private val onNavigate: (String) -> Unit
) : @Composable LazyItemScope.(Int) -> Unit {
    @Composable
    override fun invoke(
        scope: LazyItemScope, index: Int
    ) {
        val artist = items[index]
        // The click lambda captures this row's artist, so each circle reports its own id.
        ArtistCircle(
            user = artist,
            onNavigate = { onNavigate(artist.id) }
        )
    }
}
