package com.prinetra.kittytune.ui.home

import com.prinetra.kittytune.domain.Track

/**
 * Loads the discovery section for a guest from [localLikes].
 */
internal class HomeViewModelLoadGuestDiscoveryDef(
    private val model: HomeViewModel,
    private val localLikes: List<Track>
) {
    /**
     * The likes list is fixed at construction; each invoke fetches again.
     */
    suspend operator fun invoke() = model.fetchDiscoverySection(localLikes)
}
