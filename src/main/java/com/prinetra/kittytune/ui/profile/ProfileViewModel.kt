/*
 * Holds a profile screen's lists as Compose state and fetches a user's tracks through the API
 * built by RetrofitClient. The lists are filled by callers; artistStationId can be set only
 * through setArtistStationId, and fetchAllUserTracks follows the API's paging until the last page
 * or a failure.
 */
package com.prinetra.kittytune.ui.profile

import android.app.Application
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.AndroidViewModel
import com.prinetra.kittytune.data.network.RetrofitClient
import com.prinetra.kittytune.domain.Comment
import com.prinetra.kittytune.domain.Playlist
import com.prinetra.kittytune.domain.Track
import com.prinetra.kittytune.domain.User

class ProfileViewModel(application: Application) : AndroidViewModel(application) {
    val api = RetrofitClient.create(application)

    val popularTracks = mutableStateListOf<Track>()
    val allTracks = mutableStateListOf<Track>()
    val repostedTracks = mutableStateListOf<Track>()
    val albums = mutableStateListOf<Playlist>()
    val playlists = mutableStateListOf<Playlist>()
    val likedTracks = mutableStateListOf<Track>()
    val similarArtists = mutableStateListOf<User>()
    val userComments = mutableStateListOf<Comment>()
    var commentsNextUrl by mutableStateOf<String?>(null)

    /** The id of the artist station loaded with the profile, if any. */
    var artistStationId by mutableStateOf<Long?>(null)
        private set

    fun setArtistStationId(id: Long) {
        artistStationId = id
    }

    /** Every page of the user's tracks; a failing page ends the list there. */
    suspend fun fetchAllUserTracks(userId: Long): List<Track> {
        val tracks = mutableListOf<Track>()
        try {
            // The first page asks for 50 tracks and each later page is fetched from next_href
            // until it is null. A failure keeps what was gathered: pages of 50 and 50 followed by
            // a failing page give 100 tracks, and a failing first page gives an empty list.
            var page = api.getUserTracks(userId, 50)
            tracks.addAll(page.collection)
            while (page.next_href != null) {
                page = api.getTracksNextPage(page.next_href!!)
                tracks.addAll(page.collection)
            }
        } catch (e: Exception) { e.printStackTrace() }
        return tracks
    }
}
