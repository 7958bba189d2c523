/*
 * Renders one playlist row of a lazy list as a callable object that is built once with the data
 * and callbacks and then invoked per index. Each call shows the artwork, the title and a line with
 * the track count and owner. A click forwards the playlist id to the navigation callback. Rows
 * near the end of the playlists list also request the next page through the load-more callback.
 */
package com.prinetra.kittytune.ui.track

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import coil.compose.AsyncImage

import com.prinetra.kittytune.R
import com.prinetra.kittytune.domain.Playlist

/**
 * The row's content is taken from items, while playlists only supplies the size used for the
 * near-end check.
 */
class PlaylistItemContent(
    private val items: List<Playlist>,
    private val playlists: List<Playlist>,
    private val onLoadMore: () -> Unit,
    private val onNavigate: (String) -> Unit,
) {
    /**
     * Called for each index inside the list's item block; i must be a valid index into items, or
     * the lookup throws.
     */
    @Composable
    operator fun invoke(scope: LazyItemScope, i: Int) {
        // With 20 playlists, rows 15 to 19 each launch the request. Keying the effect on Unit
        // makes it run once when the row enters composition, not on every recomposition.
        val playlist = items[i]
        // Request the next page once one of the last five rows is shown
        if (i >= playlists.size - 5) LaunchedEffect(Unit) { onLoadMore() }

        // The id is turned into a string before it is passed to the navigation callback.
        Row(
            Modifier
                .fillMaxWidth()
                .clickable { onNavigate("${playlist.id}") }
                .padding(horizontal = 16.dp, vertical = 12.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // There is no content description, so screen readers skip the artwork.
            AsyncImage(
                model = playlist.fullResArtwork,
                contentDescription = null,
                modifier = Modifier
                    .size(48.dp)
                    .clip(RoundedCornerShape(4.dp)),
                contentScale = ContentScale.Crop
            )
            Spacer(Modifier.width(16.dp))
            Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
                // A null title falls back to the library playlists label.
                Text(
                    text = playlist.title ?: stringResource(R.string.lib_playlists),
                    fontWeight = FontWeight.SemiBold,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
                // A missing track count is shown as 0.
                Text(
                    text = "${stringResource(R.string.playlist_num_tracks, playlist.trackCount ?: 0)} • ${
                        stringResource(
                            R.string.playlist_by_user,
                            playlist.user?.username ?: ""
                        )
                    }",
                    style = MaterialTheme.typography.bodySmall,
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
            }
        }
    }
}
