/*
 * Renders one track row for a list index, drawing a draggable row when isUserCreated is true and a
 * plain row otherwise. Download state comes from the shared progress map and downloaded-id set, so
 * rows recompose when either changes. For radio playlists, rows near the end of tracksToDisplay
 * trigger loading more tracks.
 */
package com.prinetra.kittytune.ui.library

import android.view.View
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.prinetra.kittytune.domain.Track
import com.prinetra.kittytune.ui.player.PlaybackContext
import com.prinetra.kittytune.ui.player.PlayerViewModel
import sh.calvin.reorderable.ReorderableItem
import sh.calvin.reorderable.ReorderableLazyListState

internal class TrackItemsIndexedContent(
    private val items: List<Track>,
    private val tracksToDisplay: List<Track>,
    private val playlistId: String,
    private val youtubeRadioViewModel: YoutubeRadioViewModel,
    private val reorderableState: ReorderableLazyListState,
    private val playerViewModel: PlayerViewModel,
    private val playbackContext: PlaybackContext,
    private val currentIdLong: Long,
    private val downloadProgress: State<Map<Long, Int>>,
    private val downloadedIds: State<Set<Long>>,
    private val isUserCreated: MutableState<Boolean>,
    private val view: View,
    private val tracks: SnapshotStateList<Track>,
) {
    @Composable
    fun invoke(scope: LazyItemScope, i: Int) {
        // The track is read from items, but the load-more threshold and the play action use
        // tracksToDisplay with the same index.
        val track: Track = items[i]
        val trackIndex: Int = i
        // Near the end of a radio playlist, ask for more tracks
        if (i >= tracksToDisplay.size - 5 && playlistId.startsWith("yt_radio:")) {
            // Keyed on Unit, so the effect runs once when a qualifying row enters composition, not
            // on every recomposition. With 30 tracks, rows 25 through 29 qualify. With fewer than
            // 5 tracks, the threshold is negative and every row qualifies.
            LaunchedEffect(Unit) {
                youtubeRadioViewModel.loadMore()
            }
        }
        // A missing entry means the track is not downloading.
        val progress: Int? = downloadProgress.value[track.id]
        val isDownloading: Boolean = progress != null
        // Tracks with a negative id always count as downloaded, whatever the set holds.
        val isDownloaded: Boolean = remember(track.id, downloadedIds.value) {
            track.id < 0L || track.id in downloadedIds.value
        }
        // The reorderable row uses track.id as its key and passes its state on to
        // TrackReorderItemContent.
        if (isUserCreated.value) {
            scope.ReorderableItem(
                state = reorderableState,
                key = track.id,
            ) {
                TrackReorderItemContent(
                    track = track,
                    currentIdLong = currentIdLong,
                    playerViewModel = playerViewModel,
                    progress = progress,
                    view = view,
                    trackIndex = trackIndex,
                    isDownloading = isDownloading,
                    isDownloaded = isDownloaded,
                    tracksToDisplay = tracksToDisplay,
                    playbackContext = playbackContext,
                    playlistId = playlistId,
                    isUserCreated = isUserCreated,
                    tracks = tracks,
                )
            }
        } else {
            // In the plain row the drag handle is hidden, and a missing progress value is shown as
            // 0.
            TrackListItem(
                track = track,
                currentTrack = playerViewModel.currentTrack,
                index = trackIndex,
                isDownloading = isDownloading,
                isDownloaded = isDownloaded,
                downloadProgress = progress ?: 0,
                showDragHandle = false,
                onPlay = remember(playerViewModel, tracksToDisplay, trackIndex, playbackContext) {
                    TrackPlayAction(playerViewModel, tracksToDisplay, trackIndex, playbackContext)
                },
                onLongPress = remember(playlistId, currentIdLong, playerViewModel, track) {
                    TrackLongPressAction(playlistId, currentIdLong, playerViewModel, track, isUserCreated)
                },
            )
        }
    }
}
