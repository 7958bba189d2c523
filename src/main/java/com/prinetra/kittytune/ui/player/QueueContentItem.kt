/*
 * Adds each queued track to a lazy list as a drag-reorderable row, keyed by the track object's
 * identity hash, and draws it with QueueItemContent.
 */
package com.prinetra.kittytune.ui.player

import android.view.View
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import com.prinetra.kittytune.domain.Track
import sh.calvin.reorderable.ReorderableItem
import sh.calvin.reorderable.ReorderableLazyListState

fun LazyListScope.QueueContent(
    queue: List<Track>,
    reorderableState: ReorderableLazyListState,
    viewModel: PlayerViewModel,
    view: View
) {
    // The same identity-based key goes to both the list item and ReorderableItem so the reorder
    // state can match the dragged row to its list entry; equal but distinct Track objects still
    // get separate keys.
    itemsIndexed(
        items = queue,
        key = { _, track -> System.identityHashCode(track) }
    ) { index, track ->
        ReorderableItem(
            state = reorderableState,
            key = System.identityHashCode(track)
        ) { _ ->

            QueueItemContent(
                index = index,
                viewModel = viewModel,
                track = track,
                view = view
            )
        }
    }
}
