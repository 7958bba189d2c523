/*
 * Holds one history item and, when invoked, passes it to the click callback.
 */
package com.prinetra.kittytune.ui.home

import com.prinetra.kittytune.data.local.HistoryItem

internal class QuickHistoryItemClick(
    private val onItemClick: Function1<HistoryItem, Unit>,
    private val item: HistoryItem
) : Function0<Unit> {
    override fun invoke() = onItemClick.invoke(item)
}
