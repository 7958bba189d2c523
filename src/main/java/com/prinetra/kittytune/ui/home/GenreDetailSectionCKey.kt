/*
 * Maps a list index to the non-null key computed for that item.
 */
package com.prinetra.kittytune.ui.home

class GenreDetailSectionCKey<T>(private val key: (T) -> Any, private val items: List<T>) :
    (Int) -> Any {
    override fun invoke(index: Int): Any {
        return key(items[index])
    }
}
