package com.prinetra.kittytune.data

import com.prinetra.kittytune.domain.Track
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.launch

/**
 * Launches each track download as a child coroutine of the supervisor scope, plus a
 * combine-progress observer, then waits for all individual downloads to finish before
 * cancelling the progress observer.
 */
internal suspend fun CoroutineScope.runBatchTracks(
    tracks: List<Track>,
    subFolderName: String,
    trackIdsToDownload: Set<Long>,
    batchId: Long,
) {
    val individualJobs = tracks.map { track ->
        launch {
            // Inside the caller's supervisorScope, one failing track does not cancel the other
            // tracks.
            downloadIndividualTrack(track, subFolderName)
        }
    }
    val progressJob = launch { collectBatchProgress(trackIdsToDownload, batchId) }
    individualJobs.joinAll()
    // supervisorScope waits for every child, so the observer must be cancelled here or the batch
    // would not return.
    progressJob.cancel()
}
