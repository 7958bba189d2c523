/*
 * Suspending action that calls loadComments with true for the current track and does nothing when
 * currentTrack is null.
 */
package com.prinetra.kittytune.ui.player

import kotlinx.coroutines.CoroutineScope

internal class CommentsReloadAction(
    val viewModel: PlayerViewModel
) : (suspend (CoroutineScope) -> Unit) {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.currentTrack?.let { viewModel.loadComments(true, it) }
    }
}
