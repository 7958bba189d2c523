/*
 * Reads items[index], throwing when out of range, then returns null as the type.
 */
package com.prinetra.kittytune.ui.home

class IndexedContentType(private val items: List<Any>) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? {
        items[index]
        return null
    }
}
