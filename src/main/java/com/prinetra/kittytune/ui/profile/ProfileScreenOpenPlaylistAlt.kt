/*
 * Callback that passes the playlist id, turned into a string, to the navigation handler.
 */
package com.prinetra.kittytune.ui.profile

import com.prinetra.kittytune.domain.Playlist

private class ProfileScreenOpenPlaylistAlt(
    private val onNavigate: (String) -> Unit,
    private val playlist: Playlist,
) : () -> Unit {
    override fun invoke() = onNavigate(playlist.id.toString())
}
