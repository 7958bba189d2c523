/*
 * Maps a list index to the content-type function's result for that playlist.
 */
package com.prinetra.kittytune.ui.home

import com.prinetra.kittytune.domain.Playlist

class PlaylistItemContentType(
    private val contentType: (Playlist) -> Any?,
    private val items: List<Playlist>
) : (Int) -> Any? {
    override fun invoke(index : Int): Any? = contentType(items[index])
}
