/*
 * Maps a list index to the key function's result for that user.
 */
package com.prinetra.kittytune.ui.home

import com.prinetra.kittytune.domain.User

class ArtistItemKey(
    private val key: (User) -> Any?,
    private val items: List<User>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = key(items[index])
}
