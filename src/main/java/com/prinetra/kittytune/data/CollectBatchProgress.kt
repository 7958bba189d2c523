package com.prinetra.kittytune.data

import kotlinx.coroutines.flow.combine

/**
 * Combines per-track download progress with the downloaded ids for the tracked set and
 * collects the result as progress of [batchId].
 */
internal suspend fun collectBatchProgress(trackIdsToDownload: Set<Long>, batchId: Long) {
    // combine emits nothing until both download flows have emitted once, then re-emits on every
    // change to either.
    combine(
        DownloadManager._downloadProgress,
        DownloadManager.downloadedIds,
    ) { progress, completed -> computeBatchProgress(trackIdsToDownload, progress, completed) }
        .collect(BatchProgressCollector(batchId))
}
