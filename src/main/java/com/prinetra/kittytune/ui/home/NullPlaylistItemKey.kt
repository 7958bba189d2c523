/*
 * A playlist key function that returns null for every playlist.
 */
package com.prinetra.kittytune.ui.home

import com.prinetra.kittytune.domain.Playlist

object NullPlaylistItemKey : (Playlist) -> Any? {
    override fun invoke(playlist: Playlist) = null
}
