/*
 * Turns an index into the content type of the artist at that position, using the per-artist
 * function.
 */
package com.prinetra.kittytune.ui.home

import com.prinetra.kittytune.domain.User

internal class ArtistContentType(
    private val contentType: Function1<@ParameterName(name = "item") User, Any?>,
    private val items: List<User>
) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? = contentType.invoke(items.get(index))
}
