package com.prinetra.kittytune.ui.home

/**
 * Loads the history-based section for a guest.
 */
internal class HomeViewModelLoadGuestHistoryDef(private val model: HomeViewModel) {
    /**
     * Same call as the authenticated history loader; nothing here depends on sign-in.
     */
    suspend operator fun invoke() = model.fetchHistoryBasedSection()
}
