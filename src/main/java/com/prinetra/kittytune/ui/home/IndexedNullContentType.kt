/*
 * Returns a null content type for every index, after reading items[index], so an out-of-range
 * index throws.
 */
package com.prinetra.kittytune.ui.home

class IndexedNullContentType(
    private val items: List<Any>
) : Function1<Int, Nothing?> {
    override fun invoke(index: Int): Nothing? {
        items[index]
        return null
    }
}
