/*
 * Draws one artist search result, picked by index, as an ArtistCircle with a click handler built
 * from onNavigate and that user.
 */
package com.prinetra.kittytune.ui.home

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.prinetra.kittytune.domain.User

class SearchResultsArtistItem(
    private val items: List<User>,
    private val onNavigate: (String) -> Unit
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        val user = items[index]
        // Keyed on onNavigate and user, so the same handler object is kept until either changes.
        val onClick = remember(onNavigate, user) { SearchArtistNavigation(onNavigate, user) }
        ArtistCircle(user, onClick )
    }
}
