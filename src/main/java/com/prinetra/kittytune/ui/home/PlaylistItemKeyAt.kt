/*
 * Looks up the playlist at an index and returns the key that the key function assigns to it.
 */
package com.prinetra.kittytune.ui.home

import com.prinetra.kittytune.domain.Playlist

class PlaylistItemKeyAt(
    private val key: (Playlist) -> Any,
    private val items: List<Playlist>
) : Function1<Int, Any> {
    override fun invoke(index: Int): Any {
        return key(items[index])
    }
}
