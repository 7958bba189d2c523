/*
 * Maps a list index to a key computed from items[index] alone.
 */
package com.prinetra.kittytune.ui.home

class ItemKeySelector(private val key: (item: Any) -> Any, private val items: List<Any>) : Function1<Int, Any> {
    override fun invoke(index: Int): Any {
        return key(items[index])
    }
}
