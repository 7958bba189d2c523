/*
 * Draws one track card for an index. It fetches the Track, keeps a remembered click that plays it
 * through the PlayerViewModel and shows a TrackCardModern. When the change checks allow, it skips
 * the group instead.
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
import com.prinetra.kittytune.domain.Track
import com.prinetra.kittytune.ui.player.PlayerViewModel

internal class TrackItemContent(
    private val items: List<Track>,
    private val playerViewModel: PlayerViewModel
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
            // items.get throws for an index outside the list.
            val track: Track = items.get(index)
            composer.startReplaceGroup(-1667800936)
            sourceInformation(composer, "CN(track)*388@16535L56,388@16512L79:HomeScreen.kt#kdreb0")
            sourceInformationMarkerStart(composer, 1331674004, "CC(remember):HomeScreen.kt#9igjgp")
            // changedInstance compares by reference, so a new but equal Track or view model
            // instance still makes a new TrackPlayClick.
            val invalid: Boolean =
                composer.changedInstance(playerViewModel) or composer.changedInstance(track)
            var remembered: Any? = composer.rememberedValue()
            // Composer.Empty means nothing is stored yet, as on first composition.
            if (invalid || remembered === Composer.Empty) {
                val value: Function0<Unit> = TrackPlayClick(
                    playerViewModel,
                    track
                )
                composer.updateRememberedValue(value)
                remembered = value
            }
            sourceInformationMarkerEnd(composer)
            TrackCardModern(track, remembered as Function0<Unit>, composer, 0)
            // Closes the replace group opened above; the start and end calls must stay paired.
            composer.endReplaceGroup()
            if (isTraceInProgress()) traceEventEnd()
        } else composer.skipToGroupEnd()
    }
}
