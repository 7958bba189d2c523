package com.prinetra.kittytune.ui.widget

import androidx.compose.runtime.Composable
import androidx.glance.ColorFilter
import androidx.glance.GlanceModifier
import androidx.glance.GlanceTheme
import androidx.glance.Image
import androidx.glance.ImageProvider
import androidx.glance.layout.size
import androidx.compose.ui.unit.dp

import com.prinetra.kittytune.R

/**
 * Notification icon tinted with the theme's onSurfaceVariant color.
 */
@Suppress("COMPOSE_APPLIER_CALL_MISMATCH")
internal val musicWidgetNotificationIcon: @Composable () -> Unit = {
    Image(
        provider = ImageProvider(R.drawable.ic_notification),
        contentDescription = null,
        modifier = GlanceModifier.size(size = 32.dp),
        colorFilter = ColorFilter.tint(colorProvider = GlanceTheme.colors.onSurfaceVariant)
    )
}
