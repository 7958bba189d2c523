/*
 * Draws one row of an indexed lazy list of chart countries and serves as the item lambda that
 * Compose calls with scope, index, composer and change flags. It checks whether scope and index
 * changed, then either skips the row or shows a CountrySelectionCard for items[index]. The card is
 * marked selected when index equals viewModel.selectedCountryIndex. Its click action is stored in
 * the composer's remembered slot, so the same action is reused until the view model instance or
 * the index changes.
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
import com.prinetra.kittytune.data.ChartsData

class ChartsCountryItemContent(
    private val items: List<ChartsData.ChartDefinition>,
    private val viewModel: ChartsViewModel,
    private val showCountrySelector: MutableState<Boolean>
) : (LazyItemScope, Int, Composer, Int) -> Unit {
    override fun invoke(
        scope: LazyItemScope,
        index: Int,
        composer: Composer,
        changed: Int
    ) {
        sourceInformation(composer, "CN(it)214@10668L26:LazyDsl.kt#428nma")
        // Work out which arguments changed since the last composition
        var dirty = changed
        // The composer compares scope only when the caller left these bits unset; 4 then marks it
        // changed and 2 unchanged.
        if ((changed and 6) == 0) {
            dirty = (if (composer.changed(scope)) 4 else 2) or changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.changed(index)) 32 else 16)
        }
        // When this is false, skipToGroupEnd below keeps the row's previous output.
        if (composer.shouldExecute((dirty and 0x93) != 146, dirty and 1)) {
            if (isTraceInProgress()) {
                traceEventStart(
                    2039820996, dirty, -1,
                    "androidx.compose.foundation.lazy.itemsIndexed.<anonymous> (LazyDsl.kt:214)"
                )
            }
            // Index must lie within items or this lookup throws.
            val country = this.items[index]
            composer.startReplaceGroup(742845302)
            sourceInformation(composer, "CN(index,chartData)*124@5378L158,120@5139L423:ChartsScreen.kt#kdreb0")
            val isSelected = index == this.viewModel.selectedCountryIndex
            val countryName = country.countryName
            val countryFlag = country.flagEmoji
            sourceInformationMarkerStart(composer, 1547993299, "CC(remember):ChartsScreen.kt#9igjgp")
            // A new action is built when a different view model instance or another index arrives,
            // so a click never selects a stale row.
            val invalid = composer.changedInstance(this.viewModel) or
                    (((((dirty and 0x70) xor 0x30) > 32) && composer.changed(index)) || ((dirty and 0x30) == 32))
            var remembered = composer.rememberedValue()
            // Composer.Empty means nothing is stored yet, as on first composition.
            if (invalid || remembered === Composer.Empty) {
                remembered = ChartsSelectCountryAction(this.viewModel, index, this.showCountrySelector)
                composer.updateRememberedValue(remembered)
            }
            @Suppress("UNCHECKED_CAST")
            val select = remembered as () -> Unit
            sourceInformationMarkerEnd(composer)
            CountrySelectionCard(countryName, countryFlag, isSelected, select, composer, 0)
            composer.endReplaceGroup()
            if (isTraceInProgress()) {
                traceEventEnd()
            }
            return
        }
        composer.skipToGroupEnd()
    }
}
