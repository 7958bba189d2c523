package com.prinetra.kittytune.ui.player

import androidx.compose.material3.BottomSheetScaffoldState
import androidx.compose.runtime.Composable

@Composable
fun ExpandQueueSheetFromMenu(queueSheetState: BottomSheetScaffoldState) {
    // Runs once on entering composition and moves the sheet to its partial height, not fully
    // expanded.
    androidx.compose.runtime.LaunchedEffect(Unit) { queueSheetState.bottomSheetState.partialExpand() }
}
