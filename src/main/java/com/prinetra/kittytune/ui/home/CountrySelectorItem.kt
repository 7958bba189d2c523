/*
 * Renders one row of a lazy country list. It takes the playlist source at the given index and
 * shows its country name and flag emoji in a CountrySelectionCard. The row is marked selected when
 * the index equals viewModel.selectedSourceIndex. Its click handler is a SelectSourceAction kept
 * in the composition and rebuilt only when the view model instance or the index changes, so
 * clicking updates the view model and hides the selector through the shared showCountrySelector
 * state.
 */
package com.prinetra.kittytune.ui.home

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.sourceInformation
import androidx.compose.runtime.sourceInformationMarkerEnd
import androidx.compose.runtime.sourceInformationMarkerStart
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

import com.prinetra.kittytune.data.OfficialPlaylistsData

class CountrySelectorItem(private val items: List<OfficialPlaylistsData.PlaylistSource>, private val viewModel: GenreDetailViewModel, private val showCountrySelector: MutableState<Boolean>) : Function4<LazyItemScope, Int, Composer, Int, Unit> {
    override fun invoke(scope: LazyItemScope, index: Int, composer: Composer, changed: Int) {
        sourceInformation(composer, "CN(it)214@10668L26:LazyDsl.kt#428nma")
        var dirty = changed
        // Bits 4 or 2 record whether scope changed, and 32 or 16 whether index changed, unless the
        // caller already supplied those bits in changed.
        if (changed and 6 == 0) {
            dirty = dirty or (if (composer.changed(scope)) 4 else 2)
        }
        if (changed and 48 == 0) {
            dirty = dirty or (if (composer.changed(index)) 32 else 16)
        }
        // The row can only be skipped when the masked bits equal 146. With changed = 0 and neither
        // argument changed, dirty is 2 or 16 = 18, and 18 and 147 = 18, so the body runs.
        if (composer.shouldExecute(dirty and 147 != 146, dirty and 1)) {
            if (isTraceInProgress()) {
                traceEventStart(2039820996, dirty, -1, "androidx.compose.foundation.lazy.itemsIndexed.<anonymous> (LazyDsl.kt:214)")
            }
            // Throws if index is outside items.
            val source = items[index]
            composer.startReplaceGroup(-1461687186)
            sourceInformation(composer, "CN(index,source)*74@3179L211,70@2934L478:GenreDetailScreen.kt#kdreb0")
            val countryName = source.countryName
            val flagEmoji = source.flagEmoji
            val selected = index == viewModel.selectedSourceIndex
            // If the earlier check set 32 for index, the cached action is rebuilt. If it set 16,
            // (16 xor 48) = 32 is not above 32 and 16 is not 32, so only a new view model instance
            // forces a rebuild.
            sourceInformationMarkerStart(composer, 645593034, "CC(remember):GenreDetailScreen.kt#9igjgp")
            // Both the view model and the index must be checked, so the boolean "or" is not short-circuited here
            val invalid = composer.changedInstance(viewModel) or ((((dirty and 112) xor 48) > 32 && composer.changed(index)) || (dirty and 48) == 32)
            var remembered = composer.rememberedValue()
            if (invalid || remembered === Composer.Empty) {
                remembered = SelectSourceAction(viewModel, index, showCountrySelector)
                composer.updateRememberedValue(remembered)
            }
            @Suppress("UNCHECKED_CAST")
            val onClick = remembered as Function0<Unit>
            sourceInformationMarkerEnd(composer)
            CountrySelectionCard(countryName, flagEmoji, selected, onClick, composer, 0)
            composer.endReplaceGroup()
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    }
}
