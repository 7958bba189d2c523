/*
 * Turns an index into the content type of the playlist at that position, using the per-playlist
 * function.
 */
package com.prinetra.kittytune.ui.home

import com.prinetra.kittytune.domain.Playlist

internal class StationContentType(
    private val contentType: Function1<@ParameterName(name = "item") Playlist, Any?>,
    private val items: List<Playlist>
) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? = contentType.invoke(items.get(index))
}
