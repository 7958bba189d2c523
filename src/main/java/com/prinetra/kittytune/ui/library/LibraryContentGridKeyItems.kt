package com.prinetra.kittytune.ui.library

// Maps a grid index to the key of the item at that index.
class LibraryContentGridKeyItems(
    private val key: (Any?) -> Any?,
    private val items: List<Any?>
) : (Int) -> Any? {

    /**
     * Index must be below items.size; otherwise the list lookup throws IndexOutOfBoundsException.
     */
    override fun invoke(index: Int): Any? {
        return key(items[index])
    }
}
