/*
 * Renders one dock option as a grid cell, chosen by index from the held list: a 32dp icon above a
 * centered label. The whole column is clickable.
 */
package com.prinetra.kittytune.ui.library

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
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

private class DockOptionItemContent(
    private val items: List<DockOptionItem>
) {
    @Composable
    operator fun invoke(scope: LazyGridItemScope, index: Int) {

        // Indexing throws if index is outside the list, so the grid's item count must equal the
        // list size.
        val item = items[index]

        Column(
            modifier = Modifier.clickable {
                // A tap anywhere in the cell, on the icon, the gap or the label, runs this item's
                // own callback.
                item.onClick()
            },
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The icon gets null as its content description, so only the label text describes the
            // option.
            Icon(
                item.icon,
                null,
                Modifier.size(32.dp),
                tint = MaterialTheme.colorScheme.onSurface
            )
            Spacer(Modifier.height(8.dp))
            // Center alignment keeps labels that wrap to several lines centered under the icon.
            Text(
                item.text,
                color = MaterialTheme.colorScheme.onSurface,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.labelMedium,
            )
        }
    }
}
