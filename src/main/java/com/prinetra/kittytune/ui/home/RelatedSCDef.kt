package com.prinetra.kittytune.ui.home

import com.prinetra.kittytune.domain.Track

// SoundCloud seeds use related tracks; other sources fall back to a title search.
internal suspend fun relatedSCDef(seedTrack: Track, model: HomeViewModel): List<Track> {
    // Any failure yields an empty list. A null title searches with an empty string.
    return try {
        if (seedTrack.source == "soundcloud") model.api.getRelatedTracks(seedTrack.id, 10).collection
        else model.api.searchTracks(seedTrack.title ?: "", 10).collection
    } catch (e: Exception) { emptyList() }
}
