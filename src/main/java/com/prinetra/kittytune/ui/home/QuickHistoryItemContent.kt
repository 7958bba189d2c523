/*
 * Draws one quick-history row for an index. It fetches that HistoryItem, keeps a remembered click
 * callback for it and shows a QuickHistoryTile. When the change checks allow, it skips the group
 * instead.
 */
package com.prinetra.kittytune.ui.home

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.sourceInformation
import androidx.compose.runtime.sourceInformationMarkerEnd
import androidx.compose.runtime.sourceInformationMarkerStart
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import com.prinetra.kittytune.data.local.HistoryItem

internal class QuickHistoryItemContent(
    private val items: List<HistoryItem>,
    private val onItemClick: Function1<HistoryItem, Unit>
) : Function4<LazyItemScope, Int, Composer, Int, Unit> {
    override fun invoke(
        scope: LazyItemScope,
        index: Int,
        composer: Composer,
        changed: Int
    ) {
        sourceInformation(composer, "CN(it)178@8834L22:LazyDsl.kt#428nma")
        var dirty = changed
        // If bits 6 are clear, the caller gave no change info for the scope, so it is compared
        // here: 4 means changed and 2 means unchanged.
        if (changed and 6 == 0) dirty =
            dirty or (if (composer.changed(scope)) 4 else 2)
        // The index gets the same check in the next slot: 32 means changed and 16 means unchanged.
        if (changed and 48 == 0) dirty =
            dirty or (if (composer.changed(index)) 32 else 16)
        // Skip unless the scope or index changed or recomposition is forced
        if (composer.shouldExecute(dirty and 147 != 146, dirty and 1)) {
            if (isTraceInProgress()) traceEventStart(
                802480018,
                dirty,
                -1,
                "androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:178)"
            )
            // items.get throws for an index outside the list.
            val item: HistoryItem = items.get(index)
            composer.startReplaceGroup(511989347)
            sourceInformation(composer, "CN(item)*561@22247L21,561@22207L62:HomeScreen.kt#kdreb0")
            sourceInformationMarkerStart(composer, -1368956297, "CC(remember):HomeScreen.kt#9igjgp")
            // Both are compared with equals. If the callback or the item differs, a new
            // QuickHistoryItemClick replaces the stored one.
            val invalid: Boolean =
                composer.changed(onItemClick) or composer.changed(item as Any?)
            var remembered: Any? = composer.rememberedValue()
            // Composer.Empty means nothing is stored yet, as on first composition.
            if (invalid || remembered === Composer.Empty) {
                val value: Function0<Unit> = QuickHistoryItemClick(
                    onItemClick,
                    item
                )
                composer.updateRememberedValue(value)
                remembered = value
            }
            sourceInformationMarkerEnd(composer)
            QuickHistoryTile(item, remembered as Function0<Unit>, composer, 0)
            // Closes the replace group opened above; the start and end calls must stay paired.
            composer.endReplaceGroup()
            if (isTraceInProgress()) traceEventEnd()
        } else composer.skipToGroupEnd()
    }
}
