package com.prinetra.kittytune.ui.profile

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.prinetra.kittytune.data.local.TopArtistResult

/**
 * Shows one top artist; clicks reach onArtistClick only after the source check below.
 */
@Composable
private fun LazyItemScope.ArtistItemContent(
    items: List<TopArtistResult>,
    onArtistClick: (TopArtistResult) -> Unit,
    index: Int,
) {
    val artist = items[index]
    TopArtistCard(artist) {
        // A missing source counts as SoundCloud; artists from other sources are not clickable.
        if ((artist.source ?: "soundcloud") == "soundcloud") onArtistClick(artist)
    }
}
