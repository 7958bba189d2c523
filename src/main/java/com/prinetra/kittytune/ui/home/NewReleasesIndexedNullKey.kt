/*
 * Gives a null key for each index, though the list read still bounds-checks it.
 */
package com.prinetra.kittytune.ui.home

class NewReleasesIndexedNullKey(
    private val items: List<Any>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        items[index]
        return null
    }
}
