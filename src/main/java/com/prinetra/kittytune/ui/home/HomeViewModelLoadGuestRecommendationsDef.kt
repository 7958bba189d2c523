package com.prinetra.kittytune.ui.home

import com.prinetra.kittytune.domain.Track

/**
 * Loads track recommendations for a guest from [localLikes].
 */
internal class HomeViewModelLoadGuestRecommendationsDef(
    private val model: HomeViewModel,
    private val localLikes: List<Track>
) {
    /**
     * Same call as the authenticated recommendations loader; only the list passed in differs.
     */
    suspend operator fun invoke() = model.fetchTrackRecommendations(localLikes)
}
