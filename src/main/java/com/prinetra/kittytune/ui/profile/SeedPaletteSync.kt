/*
 * Moves the selected category to the first group that contains the chosen key color.
 */
package com.prinetra.kittytune.ui.profile

import androidx.compose.runtime.MutableIntState

internal fun syncSeedPaletteCategory(
    selectedKeyColor: Int,
    selectedCategoryIndex: MutableIntState
) {
    val newIndex = groupedKeyColorOptions.indexOfFirst { group ->
        group.options.any { it.color == selectedKeyColor }
    }
    // A color found in no group leaves the selection unchanged.
    if (newIndex != -1) {
        selectedCategoryIndex.intValue = newIndex
    }
}
