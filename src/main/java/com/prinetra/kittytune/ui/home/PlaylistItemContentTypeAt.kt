/*
 * Looks up the playlist at an index and returns the content type that contentType assigns to it.
 */
package com.prinetra.kittytune.ui.home

import com.prinetra.kittytune.domain.Playlist

class PlaylistItemContentTypeAt(
    private val contentType: (Playlist) -> Any?,
    private val items: List<Playlist>
) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? {
        return contentType(items[index])
    }
}
