/*
 * Draws one track search result, picked by index, as a TrackListItem. It combines the player's
 * current track, the shared download-progress map and a check for a local file. The click and
 * download actions are objects built from the view model and that track.
 */
package com.prinetra.kittytune.ui.home

import android.content.Context
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import com.prinetra.kittytune.domain.Track
import com.prinetra.kittytune.ui.library.TrackListItem
import com.prinetra.kittytune.ui.player.PlayerViewModel
import java.io.File

class SearchResultsTrackItem(
    private val items: List<Track>,
    private val playerViewModel: PlayerViewModel,
    private val context: Context,
    private val downloadProgress: State<Map<Any, Int>>
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        val track = items[index]
        val currentTrack = playerViewModel.currentTrack
        // An entry for the track id marks a download in progress, and progress falls back to 0
        // when there is none.
        val isDownloading = downloadProgress.value[track.id] != null
        // For track id 7 this checks filesDir/track_7.mp3.
        val isDownloaded = File(context.filesDir, "track_${track.id}.mp3").exists()
        val progress = downloadProgress.value[track.id] ?: 0

        val onAction = remember(playerViewModel, track) { SearchTrackAction(playerViewModel, track) }
        val onDownload = remember(playerViewModel, track) { SearchTrackSecondaryAction(playerViewModel, track) }

        TrackListItem(
            track = track, currentTrack = currentTrack, index = index, isDownloading = isDownloading, isDownloaded = isDownloaded,
            downloadProgress = progress, onClick = onAction, onDownloadClick = onDownload
        )
    }
}
