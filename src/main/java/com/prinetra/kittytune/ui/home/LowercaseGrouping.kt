/*
 * Groups strings by their lowercase form, so "Rock" and "rock" share the key "rock".
 */
package com.prinetra.kittytune.ui.home

internal class LowercaseGrouping(private val source: Iterable<String>) : Grouping<String, String> {
    override fun sourceIterator(): Iterator<String> = source.iterator()
    override fun keyOf(element: String): String = element.lowercase()
}
