package com.prinetra.kittytune.ui.home

import com.prinetra.kittytune.domain.UserCollection

suspend fun searchUsersOrNull(viewModel: HomeViewModel, query: String): UserCollection? {
    // Any exception from the search becomes null, so failure looks like no result.
    return try { viewModel.api.searchUsers(query, 5) } catch(e: Exception) { null }
}
