/*
 * Downloads one track while holding a permit from the shared semaphore. It skips the download when
 * a stored entry already has an audio path.
 */
package com.prinetra.kittytune.data

import com.prinetra.kittytune.domain.Track

internal suspend fun downloadIndividualTrack(track: Track, subFolderName: String?) {
    DownloadManager.downloadSemaphore.acquire()
    try {
        val existingTrack = DownloadManager.database.downloadDao().getTrack(track.id)
        if (existingTrack == null || existingTrack.localAudioPath.isEmpty()) {
            val job = DownloadManager.startDownloadJob(track, subFolderName)
            // Joining keeps the permit held until the job ends, which bounds concurrent downloads.
            job.join()
        }
    } finally {
        DownloadManager.downloadSemaphore.release()
    }
}
