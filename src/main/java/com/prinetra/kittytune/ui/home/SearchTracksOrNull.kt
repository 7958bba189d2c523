package com.prinetra.kittytune.ui.home

import com.prinetra.kittytune.domain.BasicTrackCollection

suspend fun searchTracksOrNull(viewModel: HomeViewModel, query: String): BasicTrackCollection? {
    // Any exception from the search becomes null, so failure looks like no result.
    return try { viewModel.api.searchTracks(query, 5) } catch(e: Exception) { null }
}
