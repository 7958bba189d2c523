package com.prinetra.kittytune.ui.profile

import com.prinetra.kittytune.domain.Track

class ItemsIndexedContentType5(
    private val items: List<Track>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        // The item is read, but no content type is assigned
        items[index]
        // Null means every row reports the same, unset content type.
        return null
    }
}
