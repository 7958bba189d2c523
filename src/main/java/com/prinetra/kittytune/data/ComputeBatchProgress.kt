/*
 * Averages per-track percentages into a 0 to 1 batch fraction. Completed tracks count as 100 and
 * unknown tracks as 0.
 */
package com.prinetra.kittytune.data

internal fun computeBatchProgress(
    trackIds: Set<Long>,
    progressByTrack: Map<Long, Int>,
    completedTrackIds: Set<Long>,
): Float {
    val total = trackIds.sumOf { trackId ->
        when {
            // A live progress value takes precedence over completion.
            trackId in progressByTrack -> progressByTrack[trackId]!!.toLong()
            trackId in completedTrackIds -> 100L
            else -> 0L
        }
    }
    // An empty set divides by 100, giving 0. For example, tracks at 50 and completed give 150/200
    // = 0.75.
    val denominator = (trackIds.size.coerceAtLeast(1) * 100f)
    return (total / denominator).coerceIn(0f, 1f)
}
