package com.prinetra.kittytune.ui.profile

import com.prinetra.kittytune.domain.Track

class ItemsIndexedContentType8(
    private val items: List<Track>
) : (Int) -> Any? {
    /**
     * The read still fails fast on a bad index, even though null is returned.
     */
    override fun invoke(index: Int): Any? {
        // The item is read, but no content type is assigned
        items[index]
        return null
    }
}
