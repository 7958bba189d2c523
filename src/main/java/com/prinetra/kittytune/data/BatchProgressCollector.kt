/*
 * Takes batch progress values as a flow collector and writes each into the shared playlist
 * progress map under its batch id.
 */
package com.prinetra.kittytune.data

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

internal class BatchProgressCollector(
    private val batchId: Long,
) : FlowCollector<Float> {
    override suspend fun emit(value: Float) {
        DownloadManager._playlistDownloadProgress.update { map -> map + (batchId to value) }
    }
}
