/*
 * Turns an index into the key of the track at that position; an index outside items throws.
 */
package com.prinetra.kittytune.ui.home

import com.prinetra.kittytune.domain.Track

internal class TrackKey(
    private val key: Function1<@ParameterName(name = "item") Track, Any?>,
    private val items: List<Track>
) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? = key.invoke(items.get(index))
}
