package com.prinetra.kittytune.ui.widget

import androidx.compose.runtime.Composable
import androidx.glance.GlanceModifier
import androidx.glance.Image
import androidx.glance.ImageProvider
import androidx.glance.layout.size
import androidx.compose.ui.unit.dp

import com.prinetra.kittytune.R

/**
 * Monochrome launcher icon shown in the search widget.
 */
@Suppress("COMPOSE_APPLIER_CALL_MISMATCH")
internal val searchWidgetLogo: @Composable () -> Unit = {
    Image(
        provider = ImageProvider(R.drawable.ic_launcher_monochrome),
        contentDescription = null,
        modifier = GlanceModifier.size(size = 67.dp)
    )
}
