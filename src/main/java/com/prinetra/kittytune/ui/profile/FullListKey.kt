/*
 * Builds a lazy-list item key from the index and the item at that index.
 */
package com.prinetra.kittytune.ui.profile

private class FullListKey(
    private val key: (Int, Any?) -> Any,
    private val items: List<Any?>,
) : (Int) -> Any {
    override fun invoke(index: Int): Any = key(index, items[index])
}
