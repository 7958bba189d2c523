package com.prinetra.kittytune.ui.home

import com.prinetra.kittytune.R
import com.prinetra.kittytune.domain.Track

/**
 * Loads personalized sections for a guest from [localLikes]; none when there are no likes.
 */
internal class HomeViewModelLoadGuestPersonalSectionsDef(
    private val localLikes: List<Track>,
    private val model: HomeViewModel
) {
    suspend operator fun invoke(): List<HomeSection> {
        // With no likes the model is never called; otherwise sections are labelled with the guest
        // user string.
        return if (localLikes.isEmpty()) emptyList() else
            model.fetchPersonalizedSections(
                localLikes,
                model.getString(R.string.guest_user)
            )
    }
}
