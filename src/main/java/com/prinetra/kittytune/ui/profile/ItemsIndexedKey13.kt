/*
 * Turns a lazy list index into an item key by passing both the index and the comment there to key.
 */
package com.prinetra.kittytune.ui.profile

import com.prinetra.kittytune.domain.Comment

class ItemsIndexedKey13(
    private val key: (Int, Comment) -> Any,
    private val items: List<Comment>
) : (Int) -> Any {
    override fun invoke(index: Int): Any {
        return key(index, items[index])
    }
}
