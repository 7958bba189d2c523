package com.prinetra.kittytune.data

import com.prinetra.kittytune.domain.Track

suspend fun hydrateBatch(
    batch: List<Track>,
    callback: KittyTuneMediaLibrarySessionCallback
): List<Track> {
    // Any failure drops the whole batch, and the caller gets an empty list.
    return try {
        val idsString = batch.joinToString(",") { it.id.toString() }
        callback.api.getTracksByIds(idsString)
    } catch (e: Exception) {
        e.printStackTrace()
        emptyList()
    }
}
