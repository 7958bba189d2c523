/*
 * Hydrates all chunks concurrently through the callback and stores each returned track in the map
 * by id.
 */
package com.prinetra.kittytune.data

import com.prinetra.kittytune.domain.Track
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope

internal suspend fun hydrateTracksSafe(
    chunks: List<List<Track>>,
    callback: KittyTuneMediaLibrarySessionCallback,
    hydratedMap: MutableMap<Long, Track>
) {
    // Map writes happen only after every chunk succeeds; a repeated id keeps the later chunk's
    // track.
    coroutineScope {
        chunks
            .map { chunk ->
                async { callback.hydrateChunk(chunk) }
            }
            .awaitAll()
            .flatten()
            .forEach { track ->
                hydratedMap[track.id] = track
            }
    }
}
