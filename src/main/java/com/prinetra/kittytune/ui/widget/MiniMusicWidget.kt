/*
 * Renders the small home screen widget with Glance: provideGlance shows a themed, padded column
 * whose single row is NowPlayingRow. That row reads the widget instance's stored Preferences,
 * which updateCommonState fills through the shared keys, and it is internal so another widget can
 * draw the same row. The play and like icons show state only and have no click actions here.
 */
package com.prinetra.kittytune.ui.widget

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.datastore.preferences.core.Preferences
import androidx.glance.ColorFilter
import androidx.glance.GlanceId
import androidx.glance.GlanceModifier
import androidx.glance.GlanceTheme
import androidx.glance.Image
import androidx.glance.ImageProvider
import androidx.glance.appwidget.GlanceAppWidget
import androidx.glance.appwidget.provideContent
import androidx.glance.background
import androidx.glance.currentState
import androidx.glance.layout.Alignment
import androidx.glance.layout.Column
import androidx.glance.layout.Row
import androidx.glance.layout.Spacer
import androidx.glance.layout.fillMaxSize
import androidx.glance.layout.padding
import androidx.glance.layout.size
import androidx.glance.layout.width
import androidx.glance.text.FontWeight
import androidx.glance.text.Text
import androidx.glance.text.TextStyle

/**
 * Small home screen music widget: the track, its artist, and whether it plays and is liked.
 */
class MiniMusicWidget : GlanceAppWidget() {
    override suspend fun provideGlance(context: Context, id: GlanceId) {
        provideContent {
            GlanceTheme {
                Column(modifier = GlanceModifier.fillMaxSize().background(GlanceTheme.colors.widgetBackground).padding(12.dp)) {
                    // currentState reads the Preferences stored for this widget instance.
                    NowPlayingRow(currentState())
                }
            }
        }
    }
}

/** The row both widgets show, from the state [updateCommonState] stored. */
@Composable
internal fun NowPlayingRow(prefs: Preferences) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        // musicWidgetNotificationIcon draws the leading icon before an 8 dp gap.
        musicWidgetNotificationIcon()
        Spacer(modifier = GlanceModifier.width(8.dp))
        // The text column takes the width left over, so the two icons stay at the end; each text
        // is cut to one line.
        Column(modifier = GlanceModifier.defaultWeight()) {
            Text(
                text = prefs[KEY_TRACK_TITLE] ?: "",
                maxLines = 1,
                style = TextStyle(color = GlanceTheme.colors.onSurface, fontWeight = FontWeight.Bold, fontSize = 14.sp)
            )
            Text(
                text = prefs[KEY_ARTIST_NAME] ?: "",
                maxLines = 1,
                style = TextStyle(color = GlanceTheme.colors.onSurfaceVariant, fontSize = 12.sp)
            )
        }
        // The filled star shows only when the stored flag is true; false or a missing key shows
        // the empty star.
        Image(
            provider = ImageProvider(if (prefs[KEY_IS_LIKED] == true) android.R.drawable.star_on else android.R.drawable.star_off),
            contentDescription = null,
            modifier = GlanceModifier.size(24.dp),
            colorFilter = ColorFilter.tint(GlanceTheme.colors.primary)
        )
        // Pause shows while the stored play flag is true, play otherwise; both icons are tinted
        // with the theme's primary colour.
        Image(
            provider = ImageProvider(if (prefs[KEY_IS_PLAYING] == true) android.R.drawable.ic_media_pause else android.R.drawable.ic_media_play),
            contentDescription = null,
            modifier = GlanceModifier.size(32.dp),
            colorFilter = ColorFilter.tint(GlanceTheme.colors.primary)
        )
    }
}
