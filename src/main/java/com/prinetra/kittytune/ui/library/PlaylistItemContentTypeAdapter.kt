/*
 * Adapts a per-item content-type function to index lookups by casting the list entry at that index
 * to Playlist.
 */
package com.prinetra.kittytune.ui.library

import com.prinetra.kittytune.domain.Playlist

private class PlaylistItemContentTypeAdapter(
    private val contentType: Function1<Playlist, Any?>,
    private val items: List<Any?>,
) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? {
        val item: Playlist = items[index] as Playlist
        return contentType(item)
    }
}
