package com.prinetra.kittytune.ui.home

import com.prinetra.kittytune.domain.Track

/**
 * Loads the discovery section for an authenticated user from [sourceLikes].
 */
internal class HomeViewModelLoadAuthenticatedDiscoveryDef(
    private val model: HomeViewModel,
    private val sourceLikes: List<Track>
) {
    /**
     * Same fetch as the guest discovery loader; only the likes list passed in differs.
     */
    suspend operator fun invoke() = model.fetchDiscoverySection(sourceLikes)
}
