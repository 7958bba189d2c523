/*
 * Navigates with playlist.id as a plain string route, with no prefix, as NavigateToPlaylistAction
 * does.
 */
package com.prinetra.kittytune.ui.home

import com.prinetra.kittytune.domain.Playlist

class NavigateToPlaylistFromList(
    private val onNavigate: (String) -> Unit,
    private val playlist: Playlist
) : Function0<Unit> {
    override fun invoke() {
        onNavigate(playlist.id.toString())
    }
}
