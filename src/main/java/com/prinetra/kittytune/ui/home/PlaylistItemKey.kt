/*
 * Maps a list index to the key function's result for that playlist.
 */
package com.prinetra.kittytune.ui.home

import com.prinetra.kittytune.domain.Playlist

class PlaylistItemKey(
    private val key: (Playlist) -> Any?,
    private val items: List<Playlist>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = key(items[index])
}
