/*
 * Maps an index to key(items[index]), passing the item but not its index.
 */
package com.prinetra.kittytune.ui.home

class NewReleasesItemsKey(
    private val key: (Any) -> Any?,
    private val items: List<Any>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        return key(items[index])
    }
}
