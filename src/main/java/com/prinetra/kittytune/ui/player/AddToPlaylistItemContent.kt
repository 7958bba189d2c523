/*
 * Draws one row of a lazy list of playlists, showing a cropped cover, the title and the track
 * count. Clicking the row adds the pending track or tracks to that playlist through an
 * AddToPlaylistClickAction. The row reads its playlist from items by the index the lazy list
 * passes in.
 */
package com.prinetra.kittytune.ui.player

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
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
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.prinetra.kittytune.R
import com.prinetra.kittytune.data.local.LocalPlaylist
import com.prinetra.kittytune.domain.Track

class AddToPlaylistItemContent(
    val items: List<LocalPlaylist>,
    val bulkTracks: List<Track>?,
    val viewModel: PlayerViewModel,
    val singleTrack: Track?
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // An index outside items throws IndexOutOfBoundsException.
        val playlist: LocalPlaylist = items[index]
        // Keyed remember keeps one click object across recompositions until any of the four inputs
        // changes, so clickable gets the same lambda each time.
        val onClick = remember(bulkTracks, viewModel, playlist, singleTrack) {
            AddToPlaylistClickAction(
                bulkTracks,
                viewModel,
                playlist,
                singleTrack
            )
        }
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickable(
                    onClick = onClick
                )
                .padding(vertical = 12.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The cover falls back in order: first the local file path, then the artwork URL if it
            // is non-empty, then a fixed placeholder URL. An empty artwork string counts as
            // absent.
            val cover: String = playlist.localCoverPath ?: playlist.artworkUrl.takeIf { it.isNotEmpty() } ?: "https://picsum.photos/200"
            AsyncImage(model = cover, contentDescription = null, modifier = Modifier
                .size(48.dp)
                .clip(RoundedCornerShape(8.dp))
                .background(MaterialTheme.colorScheme.surfaceVariant), contentScale = ContentScale.Crop)
            Spacer(Modifier.width(16.dp))
            Column {
                Text(playlist.title, style = MaterialTheme.typography.bodyLarge, fontWeight = FontWeight.Bold)
                // The track count is formatted by a string resource that takes the count as its
                // argument.
                Text(
                    stringResource(R.string.playlist_num_tracks, playlist.trackCount),
                    style = MaterialTheme.typography.bodyMedium,
                    color = MaterialTheme.colorScheme.onSurfaceVariant
                )
            }
        }
    }
}
