/*
 * When invoked, navigates using the playlist id alone as the route string, with no prefix.
 */
package com.prinetra.kittytune.ui.home

import com.prinetra.kittytune.domain.Playlist

class NavigateToPlaylistAction(
    private val onNavigate: (String) -> Unit,
    private val playlist: Playlist
) : Function0<Unit> {
    override fun invoke() {
        onNavigate(playlist.id.toString())
    }
}
