/*
 * Maps an index to key(index, items[index]); an out-of-range index throws.
 */
package com.prinetra.kittytune.ui.home

class NewReleasesIndexedKey(
    private val key: (Int, Any) -> Any?,
    private val items: List<Any>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        return key(index, items[index])
    }
}
