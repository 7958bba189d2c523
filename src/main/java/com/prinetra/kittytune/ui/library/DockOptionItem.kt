/*
 * Holds one dock option's icon, label and click action.
 */
package com.prinetra.kittytune.ui.library

import androidx.compose.ui.graphics.vector.ImageVector

data class DockOptionItem(
    val icon: ImageVector,
    val text: String,
    val onClick: () -> Unit
)
