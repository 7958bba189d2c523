/*
 * Unlinks a track from a playlist and lowers the playlist's stored track count.
 */
package com.prinetra.kittytune.data

internal suspend fun DownloadManager.removeTrackFromPlaylist(playlistId: Long, trackId: Long) {
    val dao = database.downloadDao()
    dao.removeTrackFromPlaylist(playlistId, trackId)
    // Clamping at zero keeps the count non-negative if the link was already gone.
    dao.getPlaylist(playlistId)?.let { dao.updatePlaylist(it.copy(trackCount = (it.trackCount - 1).coerceAtLeast(0))) }
}
