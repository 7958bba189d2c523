/*
 * Draws one cell of a grid menu as an icon above a centered label. The item is taken by index from
 * a fixed list, and tapping the cell runs that item's own click action. Colors and label come from
 * the player's shuffle and repeat state. An item counts as shuffle, reposted or repeat only when
 * its text exactly equals the matching localized string resource.
 */
package com.prinetra.kittytune.ui.player

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.prinetra.kittytune.R
import com.prinetra.kittytune.ui.library.DockOptionItem

class MenuSheetItemContent(
    private val items: List<DockOptionItem>,
    private val viewModel: PlayerViewModel
) {
    @Composable
    operator fun invoke(scope: LazyGridItemScope, index: Int) {
        val item = items[index]
        val activeColor = MaterialTheme.colorScheme.primary
        val inactiveColor = MaterialTheme.colorScheme.onSurface
        // Shuffle is highlighted only while shuffle is on, and every other item starts from the
        // neutral color.
        val iconTintColor = if (item.text == stringResource(R.string.menu_shuffle) && viewModel.shuffleEnabled) activeColor else inactiveColor
        // The reposted entry always uses the active color, which overrides the shuffle decision.
        val tintColor = if (item.text == stringResource(R.string.menu_reposted)) activeColor else iconTintColor
        // The label follows the mode: RepeatMode.ONE shows the repeat-one string, and any mode
        // other than ALL or ONE keeps the plain repeat label.
        val itemText = if (item.text == stringResource(R.string.menu_repeat)) {
            when (viewModel.repeatMode) {
                RepeatMode.ALL -> stringResource(R.string.menu_repeat_all)
                RepeatMode.ONE -> stringResource(R.string.menu_repeat_one)
                else -> stringResource(R.string.menu_repeat)
            }
        } else item.text
        // The repeat entry is highlighted whenever a repeat mode is active
        val repeatTint = if (item.text == stringResource(R.string.menu_repeat)) {
            if (viewModel.repeatMode == RepeatMode.NONE) tintColor else activeColor
        } else tintColor
        // Remembered per item, so the same click lambda is reused across recompositions while the
        // item stays the same.
        val onItemClick = remember(item) { { item.onClick() } }

        Column(
            modifier = Modifier.clickable(onClick = onItemClick),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The icon and the label both use repeatTint, which already carries the shuffle and
            // reposted choices for items that are not repeat.
            Icon(item.icon, contentDescription = null, modifier = Modifier.size(32.dp), tint = repeatTint)
            Spacer(Modifier.height(8.dp))
            Text(
                text = itemText, color = repeatTint, textAlign = TextAlign.Center, style = MaterialTheme.typography.labelMedium
            )
        }
    }
}
