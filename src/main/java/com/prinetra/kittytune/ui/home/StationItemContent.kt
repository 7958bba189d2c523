/*
 * Draws one station card for an index. It fetches the Playlist, derives its navigation id and
 * keeps a remembered click that navigates there, then shows a StationCardLarge. When the change
 * checks allow, it skips the group instead.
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
import com.prinetra.kittytune.domain.Playlist

internal class StationItemContent(
    private val items: List<Playlist>,
    private val onNavigate: Function1<String, Unit>
) : Function4<LazyItemScope, Int, Composer, Int, Unit> {
    override fun invoke(
        scope: LazyItemScope,
        index: Int,
        composer: Composer,
        changed: Int
    ) {
        sourceInformation(composer, "CN(it)178@8834L22:LazyDsl.kt#428nma")
        var dirty = changed
        // If bits 6 are clear, no change info came for the scope, so it is compared here: 4 means
        // changed and 2 means unchanged.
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
            val playlist: Playlist = items.get(index)
            composer.startReplaceGroup(1401120689)
            sourceInformation(composer, "CN(playlist)*377@16098L21,377@16071L48:HomeScreen.kt#kdreb0")
            // The id is recomputed on each run. The remembered click below depends on this id, not
            // on the playlist itself.
            val targetId: String = getStationNavId(playlist)
            sourceInformationMarkerStart(composer, 599389529, "CC(remember):HomeScreen.kt#9igjgp")
            // If the callback or the id differs by equals, a new StationNavigateClick is stored. A
            // changed playlist with the same id keeps the old click.
            val invalid: Boolean =
                composer.changed(onNavigate) or composer.changed(targetId as Any?)
            var remembered: Any? = composer.rememberedValue()
            // Composer.Empty means nothing is stored yet, as on first composition.
            if (invalid || remembered === Composer.Empty) {
                val value: Function0<Unit> = StationNavigateClick(
                    onNavigate,
                    targetId
                )
                composer.updateRememberedValue(value)
                remembered = value
            }
            sourceInformationMarkerEnd(composer)
            StationCardLarge(playlist, remembered as Function0<Unit>, composer, 0)
            composer.endReplaceGroup()
            if (isTraceInProgress()) traceEventEnd()
        } else composer.skipToGroupEnd()
    }
}
