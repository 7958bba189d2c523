package com.prinetra.kittytune.ui.home

import com.prinetra.kittytune.R
import com.prinetra.kittytune.domain.Playlist
import com.prinetra.kittytune.domain.Track

// Artist stations — up to five distinct artists with a positive id, drawn
// at random from the source tracks, each offered as its own station.
internal suspend fun artistStations(
    sourceTracks: List<Track>,
    model: HomeViewModel,
): List<Playlist> {
    // Dedupe runs before take, so a repeated artist cannot fill two of the five slots.
    // Non-positive ids are dropped.
    val artists = sourceTracks
        .mapNotNull { it.user }
        .distinctBy { it.id }
        .filter { it.id > 0 }
        .shuffled()
        .take(5)

    return if (artists.isNotEmpty()) {
        // The station reuses the user id and carries no tracks; only the view type marks it.
        artists.map { user ->
            Playlist(
                id = user.id,
                title = model.getString(R.string.home_station_artist_title, user.username ?: ""),
                artworkUrl = user.avatarUrl,
                user = user,
                tracks = null,
                trackCount = 0,
                viewType = "artist_station_marker"
            )
        }
    } else emptyList()
}
