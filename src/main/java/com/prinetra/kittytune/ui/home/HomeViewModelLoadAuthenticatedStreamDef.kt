package com.prinetra.kittytune.ui.home

import com.prinetra.kittytune.domain.Track

/**
 * Loads the tracks and track reposts of the user's stream without duplicates; an empty list on any error.
 */
internal class HomeViewModelLoadAuthenticatedStreamDef(private val model: HomeViewModel) {
    suspend operator fun invoke(): List<Track> {
        return try {
            // Requests 20 stream items; after filtering and removing duplicates, fewer tracks may
            // remain.
            val response = model.api.getMyStream(20)
            // Items whose track is null are skipped; for a repeated id, the first occurrence is
            // kept.
            response.collection
                .filter { it.type == "track" || it.type == "track-repost" }
                .mapNotNull { it.track }
                .distinctBy { it.id }
        } catch (_: Exception) {
            // Any failure yields an empty list instead of propagating.
            emptyList()
        }
    }
}
