package com.prinetra.kittytune.ui.home

import com.prinetra.kittytune.domain.BasicTrackCollection
import com.prinetra.kittytune.domain.Track
import kotlinx.coroutines.CancellationException

suspend fun searchTracksOrNull(viewModel: HomeViewModel, query: String): BasicTrackCollection<Track>? {
    // Any other exception from the search becomes null, so failure looks like no result; a
    // cancellation is passed on.
    return try { viewModel.api.searchTracks(query, 5) } catch (e: CancellationException) { throw e } catch(e: Exception) { null }
}
