/*
 * Composes one lazy-list item as a playlist card: it takes the playlist at the given index,
 * remembers a click lambda that passes that playlist's id to onPlaylistClick, and draws
 * ChartPlaylistCard. The caller's change flags, combined with comparisons of the scope and index,
 * decide whether the body runs or the previous output is kept.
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

class PlaylistItemContent(
    private val items: List<Playlist>,
    private val onPlaylistClick: (Long) -> Unit
) : Function4<LazyItemScope, Int, Composer, Int, Unit> {
    override fun invoke(
        scope: LazyItemScope,
        index: Int,
        composer: Composer,
        changed: Int
    ) {
        sourceInformation(composer, "CN(it)178@8834L22:LazyDsl.kt#428nma")
        // Dirty flags: bits 1-2 track the scope, bits 4-5 track the index
        var dirty = changed
        // The scope is compared only when no bit under mask 6 is already set; the comparison adds
        // 4 if it changed or 2 if not.
        if ((changed and 6) == 0) {
            dirty = dirty or (if (composer.changed(scope)) 4 else 2)
        }
        // Likewise, the index adds 32 if it changed or 16 if not, unless mask 48 is already
        // settled.
        if ((changed and 48) == 0) {
            dirty = dirty or (if (composer.changed(index)) 32 else 16)
        }

        // The body runs unless the bits under 0x93 equal exactly 146; dirty = 18, from an
        // unchanged scope and index, still runs it.
        if (composer.shouldExecute((dirty and 0x93) != 146, dirty and 1)) {
            if (isTraceInProgress()) {
                traceEventStart(
                    802480018, dirty, -1,
                    "androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:178)"
                )
            }
            // This throws when the index is at or past items.size.
            val playlist = items[index]
            composer.startReplaceGroup(160377724)
            sourceInformation(composer, "CN(playlist)*336@14886L32,336@14837L82:ChartsScreen.kt#kdreb0")
            sourceInformationMarkerStart(composer, 143722325, "CC(remember):ChartsScreen.kt#9igjgp")
            // The lambda is rebuilt when onPlaylistClick or the playlist instance changes, or on
            // first composition when the slot holds Composer.Empty.
            val invalid = composer.changed(onPlaylistClick) or composer.changedInstance(playlist)
            val remembered: Any? = composer.rememberedValue()
            val onClick = if (invalid || remembered === Composer.Empty) {
                // The click passes the playlist's id to the callback, so playlist 7 calls
                // onPlaylistClick(7).
                val value: () -> Unit = {
                    onPlaylistClick(playlist.id)
                }
                composer.updateRememberedValue(value)
                value
            } else {
                @Suppress("UNCHECKED_CAST")
                remembered as () -> Unit
            }
            sourceInformationMarkerEnd(composer)
            ChartPlaylistCard(playlist, onClick, composer, 0)
            // This closes the group opened before the remember block; the two calls must stay
            // paired.
            composer.endReplaceGroup()
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            // A skipped body leaves the card composed last time in place.
            composer.skipToGroupEnd()
        }
    }
}
