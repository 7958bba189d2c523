/*
 * Click action for a playlist item that passes onNavigate playlist_detail plus the playlist id,
 * for example playlist_detail/7.
 */
package com.prinetra.kittytune.ui.home

import com.prinetra.kittytune.domain.Playlist

class OpenPlaylistItemAction(private val onNavigate: (String) -> Unit, private val playlist: Playlist) : Function0<Unit> {
    override fun invoke() {
        onNavigate("playlist_detail/${playlist.id}")
    }
}
