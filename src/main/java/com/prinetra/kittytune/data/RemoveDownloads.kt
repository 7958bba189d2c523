/*
 * Frees the local files of the given tracks but keeps their rows in the database, then signals
 * storage observers.
 */
package com.prinetra.kittytune.data

import com.prinetra.kittytune.domain.Track
import kotlinx.coroutines.flow.update

internal suspend fun DownloadManager.removeDownloads(tracks: List<Track>) {
    tracks.forEach { track ->
        val local = database.downloadDao().getTrack(track.id)
        // Tracks with no stored row are skipped.
        if (local != null) {
            deleteFileByPath(local.localAudioPath)
            deleteFileByPath(local.localArtworkPath)
            // On garde le track en base mais on enlève les chemins locaux
            database.downloadDao().updateTrack(
                local.copy(localAudioPath = "", localArtworkPath = "")
            )
        }
    }
    // This runs once per call, even for an empty list, so collectors always get a new value.
    _storageTrigger.update { it + 1 }
}
