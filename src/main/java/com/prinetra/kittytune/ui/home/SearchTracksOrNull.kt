package com.prinetra.kittytune.ui.home

import com.prinetra.kittytune.domain.BasicTrackCollection
import com.prinetra.kittytune.domain.Track

suspend fun searchTracksOrNull(viewModel: HomeViewModel, query: String): BasicTrackCollection<Track>? {
    // Any exception from the search becomes null, so failure looks like no result.
    return try { viewModel.api.searchTracks(query, 5) } catch(e: Exception) { null }
}
