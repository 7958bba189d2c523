/*
 * Calls the view model's loadNextTimelineChunk and suspends until that call returns.
 */
package com.prinetra.kittytune.ui.profile

private suspend fun loadNextTimelineChunk(viewModel: ListeningStatsViewModel) {
    viewModel.loadNextTimelineChunk()
}
