/*
 * Changes only the title of one stored playlist, looked up by id.
 */
package com.prinetra.kittytune.data

internal suspend fun DownloadManager.renamePlaylist(playlistId: Long, newTitle: String) {
    database.downloadDao().updatePlaylistTitle(playlistId, newTitle)
}
