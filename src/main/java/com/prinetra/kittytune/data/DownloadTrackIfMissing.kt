package com.prinetra.kittytune.data

import com.prinetra.kittytune.domain.Track

/**
 * No-op when [track] is already downloaded (local audio path present); otherwise starts a
 * download job.
 */
internal suspend fun downloadTrackIfMissing(track: Track) {
    val dao = DownloadManager.database.downloadDao()
    val local = dao.getTrack(track.id)

    // A stored row with an empty audio path counts as missing and is downloaded again.
    if (local != null && local.localAudioPath.isNotEmpty()) return
    DownloadManager.startDownloadJob(track, null)
}
