/*
 * Animates a scaffold's bottom sheet and suspends until it reaches its partially expanded
 * position.
 */
package com.prinetra.kittytune.ui.player

import androidx.compose.material3.BottomSheetScaffoldState
import androidx.compose.material3.ExperimentalMaterial3Api

// Extension function for partial expand
@OptIn(ExperimentalMaterial3Api::class)
private suspend fun BottomSheetScaffoldState.partialExpandQueue() {
    bottomSheetState.partialExpand()
}
