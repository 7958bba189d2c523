/*
 * Holds the Material 3 pieces of the widget configuration screen as composable lambdas stored in
 * vals, so callers pass them straight into content slots instead of calling functions. The
 * receiver type of each lambda decides where it fits: RowScope ones go into row-style button
 * content, the LazyItemScope header into a lazy list item, and the receiver-less ones into plain
 * slots. No state is shared. Strings come from stringResource and colors from MaterialTheme, so
 * these must run inside a composition under the app's theme.
 */
package com.prinetra.kittytune.ui.widget

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Add
import androidx.compose.material.icons.rounded.Check
import androidx.compose.material.icons.rounded.Delete
import androidx.compose.material.icons.rounded.Speed
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import com.prinetra.kittytune.R

/**
 * Check icon and confirm label.
 */
@Suppress("COMPOSE_APPLIER_CALL_MISMATCH")
internal val confirmButtonContent: @Composable RowScope.() -> Unit = {
    Icon(
        imageVector = Icons.Rounded.Check,
        contentDescription = null
    )

    Spacer(modifier = Modifier.width(width = 8.dp))

    Text(text = stringResource(id = R.string.btn_confirm))
}
/**
 * Title and subtitle of the configuration screen.
 */
@Suppress("COMPOSE_APPLIER_CALL_MISMATCH")
internal val settingsHeader: @Composable LazyItemScope.() -> Unit = {
    Text(
        text = stringResource(id = R.string.settings_title),
        color = MaterialTheme.colorScheme.primary,
        fontWeight = FontWeight.Bold,
        style = MaterialTheme.typography.headlineMedium
    )

    Text(
        text = stringResource(id = R.string.widget_config_subtitle),
        color = MaterialTheme.colorScheme.onSurfaceVariant,
        style = MaterialTheme.typography.bodyMedium
    )
}
/**
 * Add icon and create label.
 */
@Suppress("COMPOSE_APPLIER_CALL_MISMATCH")
internal val createButtonContent: @Composable RowScope.() -> Unit = {
    Icon(
        imageVector = Icons.Rounded.Add,
        contentDescription = null,
        modifier = Modifier.size(size = 18.dp)
    )

    Spacer(modifier = Modifier.width(width = 4.dp))

    Text(text = stringResource(id = R.string.btn_create))
}
/**
 * Centered speed icon.
 */
@Suppress("COMPOSE_APPLIER_CALL_MISMATCH")
internal val speedBox: @Composable () -> Unit = {
    Box(
        contentAlignment = Alignment.Center,
    ) {
        // The Box has no size modifier and wraps the icon, so the center alignment only shows when
        // the parent gives it more room. The icon is decorative, and its tint is
        // onPrimaryContainer.
        Icon(
            imageVector = Icons.Rounded.Speed,
            contentDescription = null,
            tint = MaterialTheme.colorScheme.onPrimaryContainer
        )
    }
}
/**
 * Delete icon in the error color.
 */
@Suppress("COMPOSE_APPLIER_CALL_MISMATCH")
internal val deleteIcon: @Composable () -> Unit = {
    Icon(
        imageVector = Icons.Rounded.Delete,
        contentDescription = stringResource(id = R.string.btn_delete),
        tint = MaterialTheme.colorScheme.error
    )
}
/**
 * Unlike the button labels, this one has no RowScope receiver, so it fits slots typed as a plain
 * composable lambda.
 */
@Suppress("COMPOSE_APPLIER_CALL_MISMATCH")
internal val playerSpeedLabel: @Composable () -> Unit = {
    Text(text = stringResource(id = R.string.player_speed))
}
/**
 * Hint text for the speed label, shown as plain Text with no styling.
 */
@Suppress("COMPOSE_APPLIER_CALL_MISMATCH")
internal val speedLabelHint: @Composable () -> Unit = {
    Text(text = stringResource(id = R.string.dialog_speed_label_hint))
}

/**
 * Shows the same create string as createButtonContent but leaves out its icon and spacer.
 */
@Suppress("COMPOSE_APPLIER_CALL_MISMATCH")
internal val createButtonLabel: @Composable RowScope.() -> Unit = {
    Text(text = stringResource(id = R.string.btn_create))
}
/**
 * Has a RowScope receiver like the other button labels, so it fits button content slots.
 */
@Suppress("COMPOSE_APPLIER_CALL_MISMATCH")
internal val cancelButtonLabel: @Composable RowScope.() -> Unit = {
    Text(text = stringResource(id = R.string.btn_cancel))
}
