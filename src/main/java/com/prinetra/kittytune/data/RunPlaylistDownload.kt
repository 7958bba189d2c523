package com.prinetra.kittytune.data

import com.prinetra.kittytune.domain.Track
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.supervisorScope

/**
 * Body of a single playlist/album batch download. Seeds 0f progress, fans out each track
 * into a supervised coroutine, forwards combined progress, then completes the batch with a
 * 1f value, a short delay and a storage signal; on exception it prints the stack trace, and
 * always clears the batch state and signals storage.
 */
internal suspend fun runPlaylistDownload(
    tracks: List<Track>,
    batchId: Long,
    subFolderName: String,
) {
    val trackIds = tracks.map { it.id }.toSet()

    try {
        DownloadManager._playlistDownloadProgress.update { current -> current + (batchId to 0f) }
        supervisorScope {
            runBatchTracks(tracks, subFolderName, trackIds, batchId)
        }
        // Reached once all track jobs have ended, including failed ones, since supervisorScope
        // keeps failures from propagating.
        DownloadManager._playlistDownloadProgress.update { current -> current + (batchId to 1f) }
        delay(500)
        DownloadManager._storageTrigger.update { it + 1 }
    } catch (e: Exception) {
        e.printStackTrace()
    } finally {
        // Runs even on cancellation, so the 1f value is only visible during the 500 ms delay.
        DownloadManager._playlistDownloadProgress.update { current -> current - batchId }
        DownloadManager.activePlaylistJobs.remove(batchId)
        DownloadManager._storageTrigger.update { it + 1 }
    }
}
