package com.prinetra.kittytune.ui.home

import com.prinetra.kittytune.domain.UserPlaylistsResponse
import kotlinx.coroutines.CancellationException

suspend fun searchPlaylistsOrNull(viewModel: HomeViewModel, query: String): UserPlaylistsResponse? {
    // Any other exception from the search becomes null, so failure looks like no result; a
    // cancellation is passed on.
    return try { viewModel.api.searchPlaylists(query, 5) } catch (e: CancellationException) { throw e } catch(e: Exception) { null }
}
