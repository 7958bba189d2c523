package com.prinetra.kittytune.ui.widget

import androidx.glance.appwidget.GlanceAppWidget
import androidx.glance.appwidget.GlanceAppWidgetReceiver

/**
 * Glance App Widget receiver for the main music widget.
 */
class MusicWidgetReceiver : GlanceAppWidgetReceiver() {
    /**
     * Glance renders every widget tied to this receiver with this instance.
     */
    override val glanceAppWidget: GlanceAppWidget = MusicWidget()
}
