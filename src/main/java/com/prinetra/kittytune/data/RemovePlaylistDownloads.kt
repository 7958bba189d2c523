/*
 * Deletes the downloads of every track stored for a playlist by rebuilding Track objects from the
 * stored rows.
 */
package com.prinetra.kittytune.data

import com.prinetra.kittytune.domain.Track
import com.prinetra.kittytune.domain.User

internal suspend fun DownloadManager.removePlaylistDownloads(playlistId: Long) {
    val localTracks = database.downloadDao().getTracksForPlaylistSync(playlistId)
    // Only the id is read downstream, so the user id 0 and the other fields just fill the
    // constructor.
    val apiTracks = localTracks.map { local ->
        Track(
            id = local.id,
            title = local.title,
            artworkUrl = local.artworkUrl,
            duration = local.durationMs,
            user = User(0, local.artist, null)
        )
    }
    removeDownloads(apiTracks)
}
