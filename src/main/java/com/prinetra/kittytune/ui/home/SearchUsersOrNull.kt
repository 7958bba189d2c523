package com.prinetra.kittytune.ui.home

import com.prinetra.kittytune.domain.UserCollection
import kotlinx.coroutines.CancellationException

suspend fun searchUsersOrNull(viewModel: HomeViewModel, query: String): UserCollection? {
    // Any other exception from the search becomes null, so failure looks like no result; a
    // cancellation is passed on.
    return try { viewModel.api.searchUsers(query, 5) } catch (e: CancellationException) { throw e } catch(e: Exception) { null }
}
