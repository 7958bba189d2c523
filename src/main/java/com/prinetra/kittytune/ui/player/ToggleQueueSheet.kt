/*
 * Flips a scaffold's bottom sheet between fully expanded and partially expanded, suspending while
 * it animates.
 */
package com.prinetra.kittytune.ui.player

import androidx.compose.material3.BottomSheetScaffoldState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetValue

// Extension function to handle queue sheet toggle
@OptIn(ExperimentalMaterial3Api::class)
private suspend fun BottomSheetScaffoldState.handleQueueToggle() {
    // Any state other than Expanded, including a hidden sheet, leads to a full expand.
    if (bottomSheetState.currentValue == SheetValue.Expanded) {
        bottomSheetState.partialExpand()
    } else {
        bottomSheetState.expand()
    }
}
