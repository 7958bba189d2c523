/*
 * Gathers recommended tracks by running relatedYTDef for each seed at once and merging all results
 * into one list.
 */
package com.prinetra.kittytune.ui.home

import com.prinetra.kittytune.domain.Track
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope

suspend fun fetchRecommendedTracks(model: HomeViewModel, seedsToUse: List<Track>): List<Track> = coroutineScope {
    // Each seed starts its own async task, so the lookups run side by side; an empty seed list
    // gives an empty result.
    val tasks = seedsToUse.map { track ->
        async { relatedYTDef(model, track) }
    }
    // awaitAll keeps seed order, and a failure in any task fails the whole call.
    tasks.awaitAll().flatten()
}
