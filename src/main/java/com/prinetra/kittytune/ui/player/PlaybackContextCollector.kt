/*
 * Copies each emitted playback context into the view model and saves the state after every change.
 */
package com.prinetra.kittytune.ui.player

import kotlinx.coroutines.flow.FlowCollector

class PlaybackContextCollector(private val model: PlayerViewModel) : FlowCollector<PlaybackContext> {
    override suspend fun emit(value: PlaybackContext) {
        model.currentContext = value
        model.saveStateAsync(false)
    }
}
