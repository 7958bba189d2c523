package com.prinetra.kittytune.ui.player

import androidx.compose.material3.BottomSheetScaffoldState

// Extension function for partial expand
private suspend fun BottomSheetScaffoldState.partialExpandQueue() {
    // Collapses to the peek height rather than hiding the sheet.
    bottomSheetState.partialExpand()
}
