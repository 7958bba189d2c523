/*
 * Searches albums through the model's API with a localized query followed by a year, asking for
 * ten results.
 */
package com.prinetra.kittytune.ui.home

import com.prinetra.kittytune.R
import com.prinetra.kittytune.domain.Playlist

class HomeViewModelAlbumsDef(private val model: HomeViewModel) {
    suspend operator fun invoke(): List<Playlist> {
        return try {
            val currentYear = "2026"
            val query = "${model.getString(R.string.home_top_albums_query)} $currentYear"

            model.api.searchAlbums(query, limit = 10).collection
        } catch (e: Exception) {
            // Any failure yields an empty list instead of propagating.
            emptyList()
        }
    }
}
