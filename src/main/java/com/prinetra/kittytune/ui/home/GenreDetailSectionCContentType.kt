/*
 * Looks up the item at an index and returns whatever contentType yields for it.
 */
package com.prinetra.kittytune.ui.home

class GenreDetailSectionCContentType<T>(private val contentType: (T) -> Any?, private val items: List<T>) :
    (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        return contentType(items[index])
    }
}
