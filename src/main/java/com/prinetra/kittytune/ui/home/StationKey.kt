/*
 * Turns an index into the key of the playlist at that position; an index outside items throws.
 */
package com.prinetra.kittytune.ui.home

import com.prinetra.kittytune.domain.Playlist

internal class StationKey(
    private val key: Function1<@ParameterName(name = "item") Playlist, Any?>,
    private val items: List<Playlist>
) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? = key.invoke(items.get(index))
}
