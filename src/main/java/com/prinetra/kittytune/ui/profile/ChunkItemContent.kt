/*
 * Renders the timeline chunk at one position as a card and passes the track and artist click
 * callbacks through unchanged, while an out-of-range index throws.
 */
package com.prinetra.kittytune.ui.profile

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.prinetra.kittytune.data.local.TopArtistResult
import com.prinetra.kittytune.data.local.TopTrackResult

@Composable
private fun LazyItemScope.ChunkItemContent(
    items: List<TimelineChunk>,
    onTrackClick: (TopTrackResult) -> Unit,
    onArtistClick: (TopArtistResult) -> Unit,
    index: Int,
) {
    TimelineChunkCard(items[index], onTrackClick, onArtistClick)
}
