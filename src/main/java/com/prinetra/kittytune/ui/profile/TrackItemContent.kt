package com.prinetra.kittytune.ui.profile

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.prinetra.kittytune.data.local.TopTrackResult

/**
 * Shows one top track; clicks reach onTrackClick only after the source check below.
 */
@Composable
private fun LazyItemScope.TrackItemContent(
    items: List<TopTrackResult>,
    onTrackClick: (TopTrackResult) -> Unit,
    index: Int,
) {
    val track = items[index]
    TopTrackCard(track) {
        // A missing source counts as SoundCloud; tracks from other sources are not clickable.
        if ((track.source ?: "soundcloud") == "soundcloud") onTrackClick(track)
    }
}
