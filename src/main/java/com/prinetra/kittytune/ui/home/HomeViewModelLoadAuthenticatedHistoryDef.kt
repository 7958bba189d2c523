package com.prinetra.kittytune.ui.home

/**
 * Loads the history-based section for an authenticated user.
 */
internal class HomeViewModelLoadAuthenticatedHistoryDef(private val model: HomeViewModel) {
    /**
     * Same call as the guest history loader; nothing here depends on sign-in.
     */
    suspend operator fun invoke() = model.fetchHistoryBasedSection()
}
