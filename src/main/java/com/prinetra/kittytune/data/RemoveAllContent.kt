/*
 * Deletes downloaded audio and/or artwork files for all stored tracks and clears their path
 * columns, keeping the rows. It reads one snapshot of the tracks, writes back only changed rows,
 * then bumps the storage counter.
 */
package com.prinetra.kittytune.data

import com.prinetra.kittytune.data.local.LocalTrack

import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update

suspend fun removeAllContent(includeAudio: Boolean, includeImages: Boolean) {
    val allLocalTracks = DownloadManager.database.downloadDao().getAllTracks().first()
    allLocalTracks.forEach { track: LocalTrack ->
        var updatedTrack = track
        var needsUpdate = false
        if (includeAudio && track.localAudioPath.isNotEmpty()) {
            DownloadManager.deleteFileByPath(track.localAudioPath)
            updatedTrack = track.copy(localAudioPath = "")
            needsUpdate = true
        }
        if (includeImages && track.localArtworkPath.isNotEmpty()) {
            DownloadManager.deleteFileByPath(track.localArtworkPath)
            // Copying from updatedTrack keeps the cleared audio path when both flags are set.
            updatedTrack = updatedTrack.copy(localArtworkPath = "")
            needsUpdate = true
        }
        if (needsUpdate) {
            DownloadManager.database.downloadDao().updateTrack(updatedTrack)
        }
    }
    DownloadManager._storageTrigger.update { it + 1 }
}
