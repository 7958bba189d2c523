/*
 * Maps an index to the contentType result for that index's item.
 */
package com.prinetra.kittytune.ui.home

class NewReleasesItemsContentType(
    private val contentType: (Any) -> Any?,
    private val items: List<Any>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        return contentType(items[index])
    }
}
