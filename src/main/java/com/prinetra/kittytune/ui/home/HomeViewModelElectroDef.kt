/*
 * Searches playlists for a fixed genre-and-year phrase, asking for ten, and returns an empty list
 * on any exception.
 */
package com.prinetra.kittytune.ui.home

import com.prinetra.kittytune.domain.Playlist

class HomeViewModelElectroDef(private val model: HomeViewModel) {
    suspend operator fun invoke(): List<Playlist> {
        return try {
            model.api.searchPlaylists("Electro House 2026", 10).collection
        } catch (e: Exception) {
            emptyList()
        }
    }
}
