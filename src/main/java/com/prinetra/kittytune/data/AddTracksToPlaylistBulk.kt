/*
 * Adds many tracks to one playlist: each track missing from the database is first stored as a
 * placeholder row with no audio, then linked, and the playlist's track count is recomputed once
 * after the loop.
 */
package com.prinetra.kittytune.data

import com.prinetra.kittytune.R
import com.prinetra.kittytune.data.local.LocalTrack
import com.prinetra.kittytune.data.local.PlaylistTrackCrossRef
import com.prinetra.kittytune.domain.Track

suspend fun addTracksToPlaylistBulk(tracks: List<Track>, playlistId: Long) {
    val dao = DownloadManager.database.downloadDao()

    for (track in tracks) {
        // 1. Ensure the track exists in the local database first
        val localTrackInDb = dao.getTrack(track.id)

        // Rows that already exist are left untouched; a null title, artist or duration falls back
        // to localized defaults or zero.
        if (localTrackInDb == null) {
            val safeTitle = track.title ?: DownloadManager.context.getString(R.string.untitled_track)
            val safeUsername = track.user?.username ?: DownloadManager.context.getString(R.string.unknown_artist)
            val safeDuration = track.durationMs ?: 0L

            dao.insertTrack(
                LocalTrack(
                    id = track.id,
                    title = safeTitle,
                    artist = safeUsername,
                    artworkUrl = track.fullResArtwork,
                    durationMs = safeDuration,
                    localAudioPath = "",
                    userAvatarUrl = ""
                )
            )
        }

        // 2. Now link it to the playlist
        dao.insertPlaylistTrackRef(PlaylistTrackCrossRef(playlistId = playlistId, trackId = track.id))
    }

    // 3. Count up the new total and store it on the playlist
    val playlist = dao.getPlaylist(playlistId) ?: return
    // Recounting linked rows instead of adding tracks.size keeps the stored count matching the
    // database; an empty list just resyncs it.
    val newCount = dao.getTracksForPlaylistSync(playlistId).size
    dao.updatePlaylist(playlist.copy(trackCount = newCount))
}
