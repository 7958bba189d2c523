package com.prinetra.kittytune.ui.home

import com.prinetra.kittytune.domain.Track
import com.prinetra.kittytune.domain.User

// New crew — users drawn from the source tracks.
// Pulls up to 8 uploaders from the source pool and the creators of up to 10
// tracks related to a random seed track, then dedupes, shuffles and keeps 10.
internal suspend fun newCrew(
    sourceTracks: List<Track>,
    model: HomeViewModel,
): List<User> {
    val users = mutableListOf<User>()
    sourceTracks.mapNotNull { it.user }
        .distinctBy { it.id }
        .shuffled()
        .take(8)
        .let { users += it }

    try {
        // On an empty source, first() throws, and the catch below swallows it, leaving an empty
        // list.
        val seed = sourceTracks.shuffled().first()
        val response = model.api.getRelatedTracks(seed.id, 10)
        users += response.collection.mapNotNull { it.user }
    } catch (_: Exception) {
    }

    // Up to 18 users are collected, and overlap between the two sources is removed by id before
    // keeping 10.
    return users.distinctBy { it.id }.shuffled().take(10)
}
