package com.prinetra.kittytune.ui.home

import com.prinetra.kittytune.domain.UserPlaylistsResponse

suspend fun searchPlaylistsOrNull(viewModel: HomeViewModel, query: String): UserPlaylistsResponse? {
    // Any exception from the search becomes null, so failure looks like no result.
    return try { viewModel.api.searchPlaylists(query, 5) } catch(e: Exception) { null }
}
