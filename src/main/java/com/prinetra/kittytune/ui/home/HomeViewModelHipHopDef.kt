/*
 * Searches tracks with a fixed genre phrase, asking for twenty, and returns an empty list if the
 * call throws.
 */
package com.prinetra.kittytune.ui.home

import com.prinetra.kittytune.domain.Track

class HomeViewModelHipHopDef(private val model: HomeViewModel) {
    suspend operator fun invoke(): List<Track> {
        return try {
            model.api.searchTracks("Hip-Hop & Rap", 20).collection
        } catch (e: Exception) {
            emptyList()
        }
    }
}
