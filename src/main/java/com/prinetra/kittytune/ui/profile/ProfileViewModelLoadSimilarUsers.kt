/*
 * Finds up to ten users similar to an artist from the tracks related to the first track of the
 * artist's station, and stores the station id before fetching those tracks.
 */
package com.prinetra.kittytune.ui.profile

import com.prinetra.kittytune.domain.BasicTrackCollection
import com.prinetra.kittytune.domain.Playlist
import com.prinetra.kittytune.domain.Track
import com.prinetra.kittytune.domain.User

// Charge les utilisateurs similaires de l'artiste
// à partir des pistes liées au premier titre de sa Station Artiste
internal suspend fun ProfileViewModel.loadSimilarUsers(userId: Long): List<User> {
    var station: Playlist? = null
    try {
        // A failed station fetch leaves station null rather than aborting.
        station = api.getArtistStation(userId)
    } catch (e: Exception) {
    }

    var tracksPage: BasicTrackCollection<Track>
    try {
        if (station != null) {
            setArtistStationId(station.id)
        }
        // Without a station or tracks, related tracks are still requested for id 0L, limited to
        // 20.
        tracksPage = api.getRelatedTracks(station?.tracks?.firstOrNull()?.id ?: 0L, 20)
    } catch (e: Exception) {
        return emptyList()
    }

    // Shuffling before take(10) means repeated calls can return different users.
    return try {
        tracksPage.collection
            .mapNotNull { it.user }
            .filter { it.id != userId }
            .distinctBy { it.id }
            .shuffled()
            .take(10)
    } catch (e: Exception) {
        emptyList()
    }
}
