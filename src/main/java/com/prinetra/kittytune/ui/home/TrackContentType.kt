/*
 * Turns an index into the content type of the track at that position, using the per-track
 * function.
 */
package com.prinetra.kittytune.ui.home

import com.prinetra.kittytune.domain.Track

internal class TrackContentType(
    private val contentType: Function1<@ParameterName(name = "item") Track, Any?>,
    private val items: List<Track>
) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? = contentType.invoke(items.get(index))
}
