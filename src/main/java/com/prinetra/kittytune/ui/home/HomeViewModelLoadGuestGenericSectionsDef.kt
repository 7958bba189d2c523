package com.prinetra.kittytune.ui.home

/**
 * Loads the generic sections shown to a guest.
 */
internal class HomeViewModelLoadGuestGenericSectionsDef(private val model: HomeViewModel) {
    /**
     * Passes no likes; the guest personal loader instead returns nothing without likes.
     */
    suspend operator fun invoke() = model.fetchGenericGuestSections()
}
