/*
 * An action with no arguments that passes the callback a prefixed string for negative playlist ids
 * and the bare id otherwise.
 */
package com.prinetra.kittytune.ui.library

import com.prinetra.kittytune.domain.Playlist

class PlaylistNavigateAction(
    private val onNavigate: (String) -> Unit,
    private val playlist: Playlist
) : () -> Unit {
    override fun invoke() {
        // Local playlists have negative ids
        onNavigate(if (playlist.id < 0L) "local_playlist:${playlist.id}" else playlist.id.toString())
    }
}
