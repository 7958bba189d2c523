/*
 * Renders one track row in a lazy list. It casts the item at index to Track and hands
 * TrackListItem the current track, the download state and callbacks for playback and options. Rows
 * near the end of tracks call onLoadMore once on entering composition.
 */
package com.prinetra.kittytune.ui.track

import android.content.Context
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import com.prinetra.kittytune.domain.Track
import com.prinetra.kittytune.ui.library.TrackListItem
import com.prinetra.kittytune.ui.player.PlayerViewModel
import java.io.File

@Composable
fun LazyItemScope.TrackListItemContent(
    context: Context,
    items: List<Any?>,
    index: Int,
    tracks: List<Track>,
    onLoadMore: () -> Unit,
    playerViewModel: PlayerViewModel,
    downloadProgress: State<Map<Long, Int>>,
) {
    // Throws ClassCastException if the item at index is not a Track.
    val track = items[index] as Track

    // Request the next page once the list is within five rows of its end
    if (index >= tracks.size - 5) {
        LaunchedEffect(Unit) { onLoadMore() }
    }

    // A track counts as downloading only while its id has an entry in the progress map.
    val progress = downloadProgress.value[track.id]
    val isDownloading = progress != null
    // Recomputed when the map changes, so the file check can pick up downloads that finished
    // since.
    val isDownloaded = remember(track.id, downloadProgress.value) {
        File(context.filesDir, "track_${track.id}.mp3").exists()
    }

    TrackListItem(
        track,
        playerViewModel.currentTrack,
        index,
        isDownloading,
        isDownloaded,
        progress ?: 0,
        onClick = { playerViewModel.playPlaylist(tracks, index) },
        onOptionsClick = { playerViewModel.showTrackOptions(track) },
    )
}
