package com.prinetra.kittytune.ui.library

/**
 * Every row gets a null content type, but an out-of-range index still throws.
 */
class PlaylistItemContentType<T>(private val items: List<T>) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        items[index] // The item is read, but the default content type is always null
        return null
    }

}
