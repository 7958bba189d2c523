package com.prinetra.kittytune.ui.profile

import com.prinetra.kittytune.domain.Track

class ItemsIndexedContentType2(
    private val items: List<Track>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        // The item is read, but no content type is assigned
        items[index]
        // Returning null gives every track row the same content type.
        return null
    }
}
