package com.prinetra.kittytune.data

import com.prinetra.kittytune.R
import com.prinetra.kittytune.data.local.LocalTrack
import com.prinetra.kittytune.data.local.PlaylistTrackCrossRef
import com.prinetra.kittytune.domain.Track

suspend fun addTrackToPlaylist(track: Track, playlistId: Long) {
    val dao = DownloadManager.database.downloadDao()

    // Ensure the track exists in the local database
    val localTrackInDb = dao.getTrack(track.id)
    // Only missing tracks get a stub row; a stored track keeps its file path.
    if (localTrackInDb == null) {
        val safeTitle = track.title ?: DownloadManager.context.getString(R.string.untitled_track)
        val safeUsername = track.user?.username ?: DownloadManager.context.getString(R.string.unknown_artist)
        // A missing duration is stored as zero.
        val safeDuration = track.durationMs ?: 0L

        val localTrack = LocalTrack(
            id = track.id,
            title = safeTitle,
            artist = safeUsername,
            artworkUrl = track.fullResArtwork,
            durationMs = safeDuration,
            localAudioPath = "",
            userAvatarUrl = ""
        )
        dao.insertTrack(localTrack)
    }

    // Link the track to the playlist
    dao.insertPlaylistTrackRef(PlaylistTrackCrossRef(playlistId = playlistId, trackId = track.id))

    // Update the playlist's track count
    val playlist = dao.getPlaylist(playlistId)
    // The linked rows are recounted, so a track added again is counted once; with no playlist row,
    // the link stays but no count changes.
    if (playlist != null) {
        dao.updatePlaylist(playlist.copy(trackCount = dao.getTracksForPlaylistSync(playlistId).size))
    }
}
