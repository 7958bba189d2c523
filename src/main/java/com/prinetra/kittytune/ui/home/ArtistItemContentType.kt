/*
 * Turns a per-user content-type function into a lookup by list index.
 */
package com.prinetra.kittytune.ui.home

import com.prinetra.kittytune.domain.User

class ArtistItemContentType(
    private val contentType: (User) -> Any?,
    private val items: List<User>
) : (Int) -> Any? {
    /**
     * Throws if index is outside items.
     */
    override fun invoke(index: Int): Any? = contentType(items[index])
}
