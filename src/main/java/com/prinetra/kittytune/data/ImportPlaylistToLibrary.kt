/*
 * Saves a remote playlist and its tracks to the local database without fetching any files. The
 * playlist row is written first. Each track gets a cross-reference to the playlist, and a track
 * row only when none exists for its ID. A library-updated signal follows once all rows are
 * written.
 */
package com.prinetra.kittytune.data

import com.prinetra.kittytune.R
import com.prinetra.kittytune.data.local.LocalPlaylist
import com.prinetra.kittytune.data.local.LocalTrack
import com.prinetra.kittytune.data.local.PlaylistTrackCrossRef
import com.prinetra.kittytune.domain.Playlist
import com.prinetra.kittytune.domain.Track

suspend fun importPlaylistToLibrary(playlist: Playlist, tracks: List<Track>) {
    val dao = DownloadManager.database.downloadDao()
    val importDate = System.currentTimeMillis()

    // Null titles or usernames fall back to localized placeholder strings.
    val safeTitle = playlist.title ?: DownloadManager.context.getString(R.string.untitled_track)
    val safeArtist = playlist.user?.username ?: DownloadManager.context.getString(R.string.unknown_artist)

    dao.insertPlaylist(
        LocalPlaylist(
            id = playlist.id,
            title = safeTitle,
            artist = safeArtist,
            localCoverPath = playlist.fullResArtwork,
            trackCount = tracks.size,
            isAlbum = false,
            permalinkUrl = playlist.permalinkUrl
        )
    )

    // With importDate 1000 and three tracks, addedAt becomes 1000, 1001 and 1002, following list
    // order.
    tracks.forEachIndexed { index: Int, track: Track ->
        val existing = dao.getTrack(track.id)
        // Existing rows are left as they are, so re-importing keeps their stored paths.
        if (existing == null) {
            val trackTitle = track.title ?: DownloadManager.context.getString(R.string.untitled_track)
            val trackArtist = track.user?.username ?: DownloadManager.context.getString(R.string.unknown_artist)
            // Empty local paths mean no file on disk, which removeAllContent also checks.
            dao.insertTrack(
                LocalTrack(
                    id = track.id,
                    title = trackTitle,
                    artist = trackArtist,
                    artworkUrl = track.fullResArtwork,
                    durationMs = track.durationMs ?: 0L,
                    localAudioPath = "",
                    localArtworkPath = ""
                )
            )
        }

        // The index offset keeps the playlist order stable when sorting by date
        dao.insertPlaylistTrackRef(
            PlaylistTrackCrossRef(
                playlistId = playlist.id,
                trackId = track.id,
                addedAt = importDate + index
            )
        )
    }

    DownloadManager._libraryUpdated.tryEmit(Unit)
}
