package com.prinetra.kittytune.ui.library

class PlaylistItemKey<T>(
    private val key: ((index: Int, item: T) -> Any),
    private val items: List<T>
) : (Int) -> Any? {
    /**
     * index must be a valid index into items, or this throws.
     */
    override fun invoke(index: Int): Any? {
        return key(index, items[index])

    }

}
