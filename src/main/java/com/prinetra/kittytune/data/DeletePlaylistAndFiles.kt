/*
 * Deletes a playlist in stages. It first removes the playlist's folder from either the chosen
 * document tree or app-internal storage. Then it deletes the playlist's rows and history entry.
 * Next it purges every track left unreferenced, along with that track's files. Finally it
 * increments the storage counter.
 */
package com.prinetra.kittytune.data

import android.net.Uri
import android.util.Log
import androidx.documentfile.provider.DocumentFile
import java.io.File
import kotlinx.coroutines.flow.update

internal suspend fun deletePlaylistAndFiles(playlistId: Long) {
    val dao = DownloadManager.database.downloadDao()
    val playlistEntity = dao.getPlaylist(playlistId)

    // A missing playlist row only skips folder removal. The database cleanup below still runs.
    if (playlistEntity != null) {
        val safeTitle = DownloadManager.sanitizeFilename(playlistEntity.title)

        val customLocation = DownloadManager.prefs.downloadLocation
        // A saved location is parsed as a document tree URI. Otherwise the app's files directory
        // is used.
        if (customLocation != null) {
            try {
                val treeUri = Uri.parse(customLocation)
                val documentDir = DocumentFile.fromTreeUri(DownloadManager.context, treeUri)
                val playlistFolder = documentDir?.findFile(safeTitle)

                // Only a directory with that name is deleted. A same-named file is left alone.
                if (playlistFolder != null && playlistFolder.isDirectory) {
                    playlistFolder.delete()
                }
            } catch (e: Exception) {
                Log.e("DownloadManager", "Failed to delete playlist folder from external storage: $safeTitle", e)
            }
        } else {
            try {
                val playlistDir = File(DownloadManager.context.filesDir, safeTitle)
                if (playlistDir.exists() && playlistDir.isDirectory) {
                    playlistDir.deleteRecursively()
                }
            } catch (e: Exception) {
                Log.e("DownloadManager", "Failed to delete playlist folder from internal storage: $safeTitle", e)
            }
        }
    }

    dao.deletePlaylist(playlistId)
    // The refs are removed before the orphan query, so tracks that only this playlist held count
    // as orphaned.
    dao.deletePlaylistRefs(playlistId)

    HistoryRepository.removeFromHistory(playlistId)

    // Tracks no longer referenced by any playlist lose their files and their entry
    dao.getOrphanTracksList().forEach { track ->
        DownloadManager.deleteFileByPath(track.localAudioPath)
        DownloadManager.deleteFileByPath(track.localArtworkPath)
        dao.deleteTrack(track.id)
    }
    DownloadManager._storageTrigger.update { v -> v + 1 }
}
