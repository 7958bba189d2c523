/*
 * Turns an index into the key of the artist at that position; an index outside items throws.
 */
package com.prinetra.kittytune.ui.home

import com.prinetra.kittytune.domain.User

internal class ArtistKey(
    private val key: Function1<@ParameterName(name = "item") User, Any?>,
    private val items: List<User>
) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? = key.invoke(items.get(index))
}
