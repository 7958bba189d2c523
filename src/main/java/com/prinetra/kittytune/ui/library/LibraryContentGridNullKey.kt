package com.prinetra.kittytune.ui.library

// Yields null for every grid item.
object LibraryContentGridNullKey : (Any?) -> Nothing? {
    /**
     * Returning null for every item makes the grid fall back to index-based keys.
     */
    override fun invoke(item: Any?): Nothing? {
        return null
    }
}
