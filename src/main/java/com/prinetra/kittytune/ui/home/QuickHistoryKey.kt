/*
 * Turns an index into the non-null key of the history item at that position, using the per-item
 * key function.
 */
package com.prinetra.kittytune.ui.home

import com.prinetra.kittytune.data.local.HistoryItem

internal class QuickHistoryKey(
    private val key: Function1<@ParameterName(name = "item") HistoryItem, Any>,
    private val items: List<HistoryItem>
) : Function1<Int, Any> {
    override fun invoke(index: Int): Any = key.invoke(items.get(index))
}
