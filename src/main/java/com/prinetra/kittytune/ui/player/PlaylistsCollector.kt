/*
 * Replaces the view model's playlists with each emitted list, reordered.
 */
package com.prinetra.kittytune.ui.player

import com.prinetra.kittytune.data.local.LocalPlaylist

import kotlinx.coroutines.flow.FlowCollector

class PlaylistsCollector(private val model: PlayerViewModel) : FlowCollector<List<LocalPlaylist>> {
    override suspend fun emit(value: List<LocalPlaylist>) {
        // Clearing first makes each emission fully replace the list, so an empty emission leaves
        // it empty. A negative id sorts as user-created even when the flag is false.
        model.userPlaylists.clear()
        // User-created playlists first, then newest first
        model.userPlaylists.addAll(
            value
                .sortedWith(compareByDescending<LocalPlaylist> { it.isUserCreated || it.id < 0 }.thenByDescending { it.addedAt })
        )
    }
}
