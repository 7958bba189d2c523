package com.prinetra.kittytune.data

import kotlinx.coroutines.flow.update

/**
 * The row survives with empty paths, which downloadIndividualTrack treats as not downloaded.
 */
internal suspend fun deleteTrackAndFiles(trackId: Long) {
    val track = DownloadManager.database.downloadDao().getTrack(trackId)
    if (track != null) {
        DownloadManager.deleteFileByPath(track.localAudioPath)
        DownloadManager.deleteFileByPath(track.localArtworkPath)
        // The entry is kept, only its local file paths are cleared
        DownloadManager.database.downloadDao().updateTrack(track.copy(localAudioPath = "", localArtworkPath = ""))
    }
    // Bumped even when no track was found.
    DownloadManager._storageTrigger.update { v -> v + 1 }
}
