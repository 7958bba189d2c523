/*
 * Adapts a per-item key function to index lookups by casting the list entry at that index to
 * Playlist, so keys come from the playlist itself.
 */
package com.prinetra.kittytune.ui.library

import com.prinetra.kittytune.domain.Playlist

private class PlaylistItemKeyAdapter(
    private val key: Function1<Playlist, Any>,
    private val items: List<Any?>,
) : Function1<Int, Any> {
    override fun invoke(index: Int): Any {
        val item: Playlist = items[index] as Playlist
        return key(item)
    }
}
