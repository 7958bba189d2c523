/*
 * Fetches the trending chart for all genres through the model's API and returns its tracks, or an
 * empty list on any exception.
 */
package com.prinetra.kittytune.ui.home

import com.prinetra.kittytune.domain.Track

class HomeViewModelTrendingDef(private val model: HomeViewModel) {
    suspend operator fun invoke(): List<Track> {
        return try {
            // Chart entries whose track is null are dropped.
            model.api.getCharts("trending", "soundcloud:genres:all-music")
                .collection
                .mapNotNull { it.track }
        } catch (e: Exception) {
            emptyList()
        }
    }
}
