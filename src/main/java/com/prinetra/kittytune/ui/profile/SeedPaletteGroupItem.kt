/*
 * Builds the per-index lambda that a lazy list calls to draw one palette category as a button.
 * Each chip animates its colors depending on whether its index matches the shared selected index.
 * A click plays haptic feedback and writes that index into the shared state, so the newly chosen
 * and previously chosen chips recolor on recomposition.
 */
package com.prinetra.kittytune.ui.profile

import android.view.View
import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ExperimentalMaterial3ExpressiveApi
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.getValue
import androidx.compose.ui.res.stringResource

@OptIn(ExperimentalMaterial3ExpressiveApi::class)
internal fun SeedPaletteGroupItem(
    items: List<SeedColorGroup>,
    view: View,
    selectedCategoryIndex: MutableIntState
): @Composable LazyItemScope.(Int) -> Unit = { index ->
    val group = items[index]
    val isSelected = selectedCategoryIndex.intValue == index
    val chipBg by animateColorAsState(
        if (isSelected) {
            // The selected chip uses the primary color pair, and the others use surfaceContainer
            // with onSurfaceVariant text.
            MaterialTheme.colorScheme.primary
        } else {
            MaterialTheme.colorScheme.surfaceContainer
        },
        label = "chipBg"
    )
    val chipText by animateColorAsState(
        if (isSelected) {
            MaterialTheme.colorScheme.onPrimary
        } else {
            MaterialTheme.colorScheme.onSurfaceVariant
        },
        label = "chipText"
    )
    Button(
        onClick = {
            view.performHapticFeedback(1)
            selectedCategoryIndex.intValue = index
        },
        shapes = ButtonDefaults.shapes(),
        colors = ButtonDefaults.buttonColors(
            containerColor = chipBg,
            contentColor = chipText
        )
    ) {
        // The title comes from the group's string resource, so it follows the app's locale.
        Text(stringResource(group.titleRes))
    }
}
