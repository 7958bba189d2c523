/*
 * Starts one related-tracks request per seed in this scope and returns the handles, not yet
 * awaited, in seed order.
 */
package com.prinetra.kittytune.data

import com.prinetra.kittytune.domain.Track
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async

fun CoroutineScope.deferredRecommendations(
    seedsToUse: List<Track>,
    callback: KittyTuneMediaLibrarySessionCallback
): List<Deferred<List<Track>>> {
    return seedsToUse.map { track ->
        async {
            // Any exception becomes an empty list, so a failed request just adds no tracks for
            // that seed.
            try {
                callback.api.getRelatedTracks(track.id, 40).collection
            } catch (e: Exception) {
                emptyList()
            }
        }
    }
}
