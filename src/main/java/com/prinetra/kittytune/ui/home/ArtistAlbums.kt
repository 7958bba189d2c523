package com.prinetra.kittytune.ui.home

import com.prinetra.kittytune.domain.Playlist

// Albums of an artist; empty when the request fails.
internal suspend fun artistAlbums(
    model: HomeViewModel,
    artistId: Long,
): List<Playlist> = try {
    // Any failure reads the same as an artist with no albums.
    model.api.getUserAlbums(artistId).collection
} catch (_: Exception) {
    emptyList()
}
