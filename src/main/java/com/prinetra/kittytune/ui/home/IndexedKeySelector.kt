/*
 * Maps a list index to a key by passing the index and items[index] to key.
 */
package com.prinetra.kittytune.ui.home

class IndexedKeySelector(private val key: (index: Int, item: Any) -> Any, private val items: List<Any>) : Function1<Int, Any> {
    override fun invoke(index: Int): Any {
        return key(index, items[index])
    }
}
