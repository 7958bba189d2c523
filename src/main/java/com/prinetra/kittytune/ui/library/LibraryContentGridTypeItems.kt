package com.prinetra.kittytune.ui.library

// Maps a grid index to the content type of the item at that index.
class LibraryContentGridTypeItems(
    private val contentType: (Any?) -> Any?,
    private val items: List<Any?>
) : (Int) -> Any? {

    /**
     * Items sharing a content type let the grid reuse their compositions.
     */
    override fun invoke(index: Int): Any? {
        return contentType(items[index])
    }
}
