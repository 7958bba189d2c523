package com.prinetra.kittytune.data

import com.prinetra.kittytune.domain.Track
import kotlinx.coroutines.CancellationException

suspend fun hydrateBatch(
    batch: List<Track>,
    callback: KittyTuneMediaLibrarySessionCallback
): List<Track> {
    // Any failure drops the whole batch, and the caller gets an empty list; a cancellation is
    // passed on.
    return try {
        val idsString = batch.joinToString(",") { it.id.toString() }
        callback.api.getTracksByIds(idsString)
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        e.printStackTrace()
        emptyList()
    }
}
