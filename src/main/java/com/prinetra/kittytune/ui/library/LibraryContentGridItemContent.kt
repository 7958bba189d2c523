/*
 * Draws the library grid cell at an index as a playlist or artist card, chosen by the item's
 * subtype. Each card gets a remembered click lambda that passes a navigation string or an artist
 * id.
 */
package com.prinetra.kittytune.ui.library

import android.net.Uri
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

class LibraryContentGridItemContent(
    private val items: List<LibraryItem>,
    private val viewModel: LibraryViewModel,
    private val onPlaylistClick: (String) -> Unit,
    private val onArtistClick: (Long) -> Unit
) {

    @Composable
    fun invoke(scope: LazyGridItemScope, index: Int) {
        // An index outside the list throws, and the when must cover every LibraryItem subtype.
        when (val item = items[index]) {
            is LibraryItem.PlaylistItem -> {
                val permalinkUrl = item.playlist.permalinkUrl
                // Radio playlists navigate by their encoded permalink, local ones by a prefixed id.
                val navId = if (permalinkUrl != null && permalinkUrl.startsWith("yt_radio:")) {
                    // Encoding keeps the whole permalink as one escaped string.
                    Uri.encode(permalinkUrl)
                } else if (item.playlist.id < 0L) {
                    "local_playlist:" + item.playlist.id
                } else {
                    // A playlist with id 42 yields "42", while id -7 above yields
                    // "local_playlist:-7".
                    item.playlist.id.toString()
                }
                // The lambda is rebuilt only when the callback or navId changes.
                DynamicPlaylistCard(
                    item.playlist,
                    viewModel.isGridLayout,
                    remember(onPlaylistClick, navId) { { onPlaylistClick(navId) } }
                )
            }
            is LibraryItem.ArtistItem -> {
                // Keying on the whole item gives a new lambda whenever the item value differs.
                ArtistLibraryCard(
                    item.artist,
                    viewModel.isGridLayout,
                    remember(onArtistClick, item) { { onArtistClick(item.artist.id) } }
                )
            }
        }
    }
}
