/*
 * Builds an item key from both the index and the element stored at that index.
 */
package com.prinetra.kittytune.ui.home

class IndexedItemKeyAt(
    private val key: (Int, Any) -> Any,
    private val items: List<Any>
) : Function1<Int, Any> {
    override fun invoke(index: Int): Any {
        return key(index, items[index])
    }
}
