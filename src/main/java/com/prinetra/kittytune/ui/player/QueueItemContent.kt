/*
 * Renders one row of the queue list: it looks up the track at the given index, wraps it in a
 * reorderable item keyed by track id, and places a swipe-to-delete container around the row
 * surface. The drag state from the reorderable wrapper sets the elevation and background. The view
 * model's current track and repeat mode set the dimming.
 */
package com.prinetra.kittytune.ui.player

import android.view.View

import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.unit.dp

import com.prinetra.kittytune.domain.Track

import sh.calvin.reorderable.ReorderableItem
import sh.calvin.reorderable.ReorderableLazyListState

private class QueueItemContent(
    private val items: List<Track>,
    private val reorderableState: ReorderableLazyListState,
    private val viewModel: PlayerViewModel,
    private val view: View
) : @Composable LazyItemScope.(Int) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        val track = items[index]
        with(scope) {
            ReorderableItem(reorderableState, key = track.id) { isDragging ->
                val isCurrent = track.id == viewModel.currentTrack?.id

                // Tracks other than the current one are dimmed while repeating a single track
                val alpha by animateFloatAsState(if (viewModel.repeatMode == RepeatMode.ONE && !isCurrent) 0.3f else 1f, label = "dim_alpha")
                // While the row is dragged, its elevation animates from 0 to 8 dp and its
                // background switches to the higher surface container colour.
                val elevation by animateDpAsState(if (isDragging) 8.dp else 0.dp, label = "elevation")
                val backgroundColor = if (isDragging) MaterialTheme.colorScheme.surfaceContainerHigh else MaterialTheme.colorScheme.surface

                // Remembering on the index rebuilds the delete action when the row's position
                // changes, so a shifted row deletes its current index rather than an old one.
                val onDeleteItem = remember(viewModel, index) {
                    queueItemDeleteAction(viewModel, index)
                }

                SwipeToDeleteItem(
                    onDelete = onDeleteItem
                ) {
                    QueueItemSurface(
                        track = track,
                        index = index,
                        isCurrent = isCurrent,
                        isDragging = isDragging,
                        alpha = alpha,
                        elevation = elevation,
                        backgroundColor = backgroundColor,
                        viewModel = viewModel,
                        view = view,
                        scope = this@ReorderableItem
                    )
                }
            }
        }
    }
}
