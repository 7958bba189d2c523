package com.prinetra.kittytune.ui.track

/**
 * Every row gets a null content type, so all rows share one type.
 */
class PlaylistItemContentType(private val items: List<Any?>) : (Int) -> Any? {
    // The item is read but no content type is assigned
    override fun invoke(index: Int): Any? {
        items[index]
        return null
    }
}
