/*
 * Lays out settings screens in Compose: a scaffold with a back arrow holds titled groups, each
 * group stacks its rows 2 dp apart and hands every row a corner shape from its position, so the
 * group reads as one rounded card. A row is either a plain tappable entry or a switch that the
 * whole row toggles.
 */
package com.prinetra.kittytune.ui.common

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.rounded.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp

/** A settings screen: a top bar with [title] and a back arrow, over [content]. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SettingsScaffold(title: String, onBackClick: () -> Unit, content: @Composable (PaddingValues) -> Unit) {
    // Scaffold hands its inner padding to content, which must apply it to stay below the top bar.
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(title) },
                navigationIcon = { IconButton(onClick = onBackClick) { Icon(Icons.AutoMirrored.Rounded.ArrowBack, null) } }
            )
        },
        content = content
    )
}

/** The shape of row [index] of [count] in a group: round corners outside, tight ones between rows. */
fun getSettingsShape(count: Int, index: Int): Shape {
    // For three rows, index 0 gets 24 dp on top and 4 dp below, index 1 gets 4 dp on both, index 2
    // gets 4 dp on top and 24 dp below; a lone row (count 1) is rounded all round.
    val top = if (index == 0) 24.dp else 4.dp
    val bottom = if (index == count - 1) 24.dp else 4.dp
    return RoundedCornerShape(topStart = top, topEnd = top, bottomStart = bottom, bottomEnd = bottom)
}

@Composable
fun SettingsGroupTitle(title: String) {
    Text(
        title,
        modifier = Modifier.padding(start = 16.dp, top = 24.dp, bottom = 8.dp),
        color = MaterialTheme.colorScheme.primary,
        style = MaterialTheme.typography.titleSmall
    )
}

/** A titled group whose rows are drawn with the shapes of their places. */
@Composable
fun SettingsGroup(title: String, items: List<@Composable (Shape) -> Unit>) {
    Column(modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp)) {
        SettingsGroupTitle(title)
        Column(verticalArrangement = Arrangement.spacedBy(2.dp)) {
            // Shapes come from the list size, so adding or removing a row changes its neighbours'
            // corners.
            items.forEachIndexed { index, item -> item(getSettingsShape(items.size, index)) }
        }
    }
}

/**
 * A settings row. With a switch ([isSwitch], also called [hasSwitch]) a tap flips it through
 * [onCheckedChange]; otherwise a tap calls [onClick].
 */
@Composable
fun SettingsItem(
    shape: Shape,
    title: String,
    subtitle: String? = null,
    icon: ImageVector,
    onClick: () -> Unit = {},
    hasSwitch: Boolean = false,
    isChecked: Boolean = false,
    isSwitch: Boolean = hasSwitch,
    switchState: Boolean = isChecked,
    onCheckedChange: (Boolean) -> Unit = {},
) {
    Surface(shape = shape, color = MaterialTheme.colorScheme.surfaceContainer, modifier = Modifier.fillMaxWidth()) {
        // In switch mode onClick is ignored and a tap sends the negated switchState; the switch
        // only moves once the caller updates the state it passes back in.
        Row(
            modifier = Modifier.clickable { if (isSwitch) onCheckedChange(!switchState) else onClick() }.padding(16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Icon(icon, null, tint = MaterialTheme.colorScheme.primary)
            Spacer(Modifier.width(16.dp))
            // weight(1f) gives the text all leftover width, which pushes the switch to the row's
            // end.
            Column(modifier = Modifier.weight(1f)) {
                Text(title, style = MaterialTheme.typography.bodyLarge)
                if (subtitle != null) {
                    Text(subtitle, style = MaterialTheme.typography.bodyMedium, color = MaterialTheme.colorScheme.onSurfaceVariant)
                }
            }
            // Taps on the Switch itself go to the same callback as taps on the row.
            if (isSwitch) Switch(checked = switchState, onCheckedChange = onCheckedChange)
        }
    }
}
