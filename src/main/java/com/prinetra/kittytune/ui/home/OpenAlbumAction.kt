/*
 * Click action passing onNavigate the route playlist_detail plus the album id, for example
 * playlist_detail/42.
 */
package com.prinetra.kittytune.ui.home

import com.prinetra.kittytune.domain.Playlist

class OpenAlbumAction(private val onNavigate: (String) -> Unit, private val album: Playlist) : Function0<Unit> {
    override fun invoke() {
        onNavigate("playlist_detail/${album.id}")
    }
}
