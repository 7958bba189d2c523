/*
 * Draws one track row inside a swipe-to-dismiss box, scaled and shadowed from animated state, with
 * a drag handle for reordering. The caller's dismissState and backgroundContent decide what a
 * swipe does. Tapping the row plays the displayed list from this row's index. The options action
 * opens track options with a playlist id that depends on the playlist kind.
 */
package com.prinetra.kittytune.ui.library

import android.view.HapticFeedbackConstants
import android.view.View
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.SwipeToDismissBox
import androidx.compose.material3.SwipeToDismissBoxState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.unit.Dp
import com.prinetra.kittytune.domain.Track
import com.prinetra.kittytune.ui.player.PlaybackContext
import com.prinetra.kittytune.ui.player.PlayerViewModel
import sh.calvin.reorderable.ReorderableCollectionItemScope

@Composable
fun AnimatedVisibilityScope.SwipeToDismissItem(
    dismissState: SwipeToDismissBoxState,
    backgroundContent: @Composable RowScope.() -> Unit,
    playerViewModel: PlayerViewModel,
    progress: Int?,
    backgroundColor: Color,
    scale: State<Float>,
    elevation: State<Dp>,
    reorderableItemScope: ReorderableCollectionItemScope,
    view: View,
    track: Track,
    index: Int,
    isDownloading: Boolean,
    isDownloaded: Boolean,
    isDragging: Boolean,
    tracksToDisplay: List<Track>,
    playbackContext: PlaybackContext,
    playlistId: String,
    currentIdLong: Long,
    isUserCreated: MutableState<Boolean>,
) {
    SwipeToDismissBox(
        state = dismissState,
        backgroundContent = backgroundContent,
        enableDismissFromStartToEnd = false,
    ) {
        val currentTrack = playerViewModel.currentTrack
        TrackListItem(
            track,
            currentTrack,
            index,
            isDownloading,
            isDownloaded,
            progress ?: 0,
            Modifier
                .fillMaxWidth()
                .background(backgroundColor)
                .graphicsLayer {
                    scaleX = scale.value
                    scaleY = scale.value
                    shadowElevation = elevation.value.toPx()
                },
            false,
            with(reorderableItemScope) {
                // A long-press haptic fires when a drag begins on the handle.
                Modifier.draggableHandle(
                    onDragStarted = { view.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS) }
                )
            },
            {
                // A tap that ends a drag must not start playback.
                if (!isDragging) {
                    // Playback gets the whole displayed list, starting at this row's index, not
                    // just this track.
                    playerViewModel.playPlaylist(tracksToDisplay.toList(), index, playbackContext)
                }
            },
            {
                // Downloads use a fixed id; other playlists pass their id only when user-created
                val optionsPlaylistId: Long? = when {
                    // The downloads check comes first, so "downloads" gives -2 even when
                    // isUserCreated is true. For example, "abc" that is not user-created gives
                    // null.
                    playlistId == "downloads" -> -2L
                    !isUserCreated.value -> null
                    else -> currentIdLong
                }
                playerViewModel.showTrackOptions(track, optionsPlaylistId)
            }
        )
    }
}
