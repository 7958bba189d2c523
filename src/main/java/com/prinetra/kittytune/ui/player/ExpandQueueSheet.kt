/*
 * Composable that, on first composition, moves the given scaffold's bottom sheet to its partially
 * expanded state; keyed on Unit, so recomposition does not rerun it.
 */
package com.prinetra.kittytune.ui.player

import androidx.compose.material3.BottomSheetScaffoldState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.runtime.Composable

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ExpandQueueSheet(queueSheetState: BottomSheetScaffoldState) {
    androidx.compose.runtime.LaunchedEffect(Unit) { queueSheetState.bottomSheetState.partialExpand() }
}
