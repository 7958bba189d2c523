/*
 * Draws one track row of a reorderable playlist, with feedback while it is dragged and
 * swipe-to-delete. A swipe from end to start sets a remembered flag. That flag hides the row with
 * a shrink-and-fade exit, and after 500 ms it removes the track from the shared tracks list and
 * from the playlist through DownloadManager. Drawing and gestures go to PlaylistTrackItemContent,
 * which gets the play and options callbacks built here.
 */
package com.prinetra.kittytune.ui.library

import android.view.View

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SwipeToDismissBoxValue
import androidx.compose.material3.rememberSwipeToDismissBoxState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex

import com.prinetra.kittytune.data.DownloadManager
import com.prinetra.kittytune.domain.Track
import com.prinetra.kittytune.ui.player.PlaybackContext
import com.prinetra.kittytune.ui.player.PlayerViewModel

import kotlinx.coroutines.delay

import sh.calvin.reorderable.ReorderableCollectionItemScope

@Composable
fun ReorderableCollectionItemScope.PlaylistTrackItem(
    track: Track,
    currentIdLong: Long,
    playerViewModel: PlayerViewModel,
    progress: Int?,
    view: View,
    index: Int,
    isDownloading: Boolean,
    isDownloaded: Boolean,
    tracksToDisplay: List<Track>,
    playbackContext: PlaybackContext,
    playlistId: String,
    isUserCreated: MutableState<Boolean>,
    tracks: SnapshotStateList<Track>,
    isDragging: Boolean
) {
    // While the row is dragged, elevation animates to 8dp and scale to 1.02; on release they
    // return to 0dp and 1.
    val elevation by animateDpAsState(if (isDragging) 8.dp else 0.dp, label = "elevation")
    val scale by animateFloatAsState(if (isDragging) 1.02f else 1f, label = "scale")

    val backgroundColor =
        if (isDragging) MaterialTheme.colorScheme.surfaceContainer else MaterialTheme.colorScheme.background

    // Configuration State for Dismiss Gesture
    val isDeleted = remember { mutableStateOf(false) }
    // Only an end-to-start swipe is accepted and marks the row deleted; any other direction
    // returns false, so the row stays.
    val dismissState = rememberSwipeToDismissBoxState(
        confirmValueChange = {
            if (it == SwipeToDismissBoxValue.EndToStart) {
                isDeleted.value = true
                true
            } else false
        }
    )

    // Trigger Delete Logic
    LaunchedEffect(isDeleted.value) {
        // The effect is keyed on the flag, so it restarts when the flag flips; the first run, with
        // false, does nothing.
        if (isDeleted.value) {
            // If the row leaves composition during this wait, the effect is cancelled and neither
            // removal below runs.
            delay(500) // Wait for animation
            // remove works by equality, so it takes out the first track equal to this one, not
            // necessarily the one at index.
            tracks.remove(track)
            DownloadManager.removeTrackFromPlaylist(currentIdLong, track.id)
        }
    }

    // A zIndex of 5 while dragging draws the moving row above its neighbours.
    AnimatedVisibility(
        visible = !isDeleted.value,
        exit = shrinkVertically() + fadeOut(),
        modifier = Modifier.zIndex(if (isDragging) 5f else 0f)
    ) {
        PlaylistTrackItemContent(
            dismissState = dismissState,
            playerViewModel = playerViewModel,
            progress = progress,
            backgroundColor = backgroundColor,
            scale = scale,
            elevation = elevation,
            reorderScope = this@PlaylistTrackItem,
            view = view,
            track = track,
            index = index,
            isDownloading = isDownloading,
            isDownloaded = isDownloaded,
            isDragging = isDragging,

            onPlay = {
                playerViewModel.playPlaylist(tracksToDisplay.toList(), index, playbackContext)
            },

            onOptionsClick = {
                val ctxId = when {
                    // For example, playlistId "downloads" gives -2 even when isUserCreated is
                    // true; a user-created playlist passes currentIdLong; any other playlist
                    // passes null.
                    playlistId == "downloads" -> -2L
                    isUserCreated.value -> currentIdLong
                    else -> null
                }
                playerViewModel.showTrackOptions(track, ctxId)
            }
        )
    }
}
