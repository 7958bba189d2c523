/*
 * Turns an index into the content type of the history item at that position, using the per-item
 * function; an index out of range throws.
 */
package com.prinetra.kittytune.ui.home

import com.prinetra.kittytune.data.local.HistoryItem

internal class QuickHistoryContentType(
    private val contentType: Function1<@ParameterName(name = "item") HistoryItem, Any?>,
    private val items: List<HistoryItem>
) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? = contentType.invoke(items.get(index))
}
