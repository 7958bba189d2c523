/*
 * Returns a null content type for any valid index.
 */
package com.prinetra.kittytune.ui.home

class IndexedItemNoContentType(
    private val items: List<Any?>
) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? {
        // An index outside the list still throws here.
        items[index]
        return null
    }
}
