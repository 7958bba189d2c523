package com.prinetra.kittytune.ui.library

class PlaylistItemKey<T>(
    private val key: ((index: Int, item: T) -> Any),
    private val items: List<T>
) : (Int) -> Any? {
    /**
     * p1 must be a valid index into items, or this throws.
     */
    override fun invoke(p1: Int): Any? {
        return key(p1, items[p1])

    }

}
