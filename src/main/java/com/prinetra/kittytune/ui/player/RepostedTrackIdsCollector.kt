/*
 * Stores each emitted set of reposted track ids on the view model, replacing the previous set.
 */
package com.prinetra.kittytune.ui.player

import kotlinx.coroutines.flow.FlowCollector

class RepostedTrackIdsCollector(private val model: PlayerViewModel) : FlowCollector<Set<Long>> {
    override suspend fun emit(value: Set<Long>) {
        model.repostedTrackIds = value
    }
}
