package com.prinetra.kittytune.ui.profile

import com.prinetra.kittytune.domain.Comment

class ItemsIndexedContentType14(
    private val items: List<Comment>
) : (Int) -> Any? {
    /**
     * An index outside items still throws, because the item is read first.
     */
    override fun invoke(index: Int): Any? {
        // The item is read, but no content type is assigned
        items[index]
        return null
    }
}
