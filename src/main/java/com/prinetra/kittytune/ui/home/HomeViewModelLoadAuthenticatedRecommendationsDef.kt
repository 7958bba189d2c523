package com.prinetra.kittytune.ui.home

import com.prinetra.kittytune.domain.Track

/**
 * Loads track recommendations for an authenticated user from [localLikes].
 */
internal class HomeViewModelLoadAuthenticatedRecommendationsDef(
    private val model: HomeViewModel,
    private val localLikes: List<Track>
) {
    /**
     * Each invoke runs a new fetch; this class keeps no result between calls.
     */
    suspend operator fun invoke() = model.fetchTrackRecommendations(localLikes)
}
