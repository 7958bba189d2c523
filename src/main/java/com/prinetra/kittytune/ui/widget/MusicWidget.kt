/*
 * Keeps the large home screen music widget and the mini widget in step with playback. update
 * gathers the current track, whether it is playing, whether it is liked and the last saved
 * effects, and writes them into each placed widget's Glance preferences. Only then does it redraw
 * that instance. provideGlance reads the same preferences back through currentState, so the keys
 * written in update are what the large widget shows.
 */
package com.prinetra.kittytune.ui.widget

import android.content.Context
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.datastore.preferences.core.Preferences
import androidx.glance.GlanceId
import androidx.glance.GlanceModifier
import androidx.glance.GlanceTheme
import androidx.glance.appwidget.GlanceAppWidget
import androidx.glance.appwidget.GlanceAppWidgetManager
import androidx.glance.appwidget.provideContent
import androidx.glance.appwidget.state.updateAppWidgetState
import androidx.glance.background
import androidx.glance.currentState
import androidx.glance.layout.Column
import androidx.glance.layout.fillMaxSize
import androidx.glance.layout.padding
import androidx.glance.text.Text
import androidx.glance.text.TextStyle
import com.prinetra.kittytune.data.LikeRepository
import com.prinetra.kittytune.data.MusicManager
import com.prinetra.kittytune.data.local.PlayerPreferences

/**
 * Main home screen music widget.
 */
class MusicWidget : GlanceAppWidget() {
    /** The row the mini widget shows, then the speed and the effects in force. */
    override suspend fun provideGlance(context: Context, id: GlanceId) {
        provideContent {
            GlanceTheme {
                val prefs = currentState<Preferences>()
                // Only flags stored as exactly true count, so a key never written reads as off;
                // with Bass true and 8D absent this yields ["Bass"].
                val effects = listOf(
                    KEY_BASS_ACTIVE to "Bass", KEY_8D_ACTIVE to "8D", KEY_MUFFLED_ACTIVE to "Muffled",
                    KEY_REVERB_ACTIVE to "Reverb", KEY_PITCH_ACTIVE to "Pitch"
                ).filter { prefs[it.first] == true }.map { it.second }
                Column(modifier = GlanceModifier.fillMaxSize().background(GlanceTheme.colors.widgetBackground).padding(12.dp)) {
                    NowPlayingRow(prefs)
                    // Speed comes first, then any active effects, giving for example "1.25x · Bass
                    // · Reverb", or "1.0x" alone when nothing has been saved yet.
                    Text(
                        text = (listOf("${prefs[KEY_CURRENT_SPEED] ?: "1.0"}x") + effects).joinToString(" · "),
                        modifier = GlanceModifier.padding(top = 8.dp),
                        style = TextStyle(color = GlanceTheme.colors.onSurfaceVariant, fontSize = 12.sp)
                    )
                }
            }
        }
    }

    companion object {
        /**
         * Synchronizes the state of all music and mini music widgets with the current application data.
         *
         * @param context The current Android application context.
         */
        suspend fun update(context: Context) {
            val track = MusicManager.currentTrack
            // Any exception from reading the player is treated as not playing, so the refresh
            // still runs.
            val isPlaying = try { MusicManager.player.isPlaying } catch (e: Exception) { false }

            // Short-circuits, so the like lookup only runs when there is a track.
            val isLiked = track != null && LikeRepository.isTrackLiked(track.id)

            // Read last saved effect states
            val preferences = PlayerPreferences(context)
            val effects = preferences.getLastEffects()

            val manager = GlanceAppWidgetManager(context)

            // --- Update Large Widget instances ---
            val largeWidget = MusicWidget()
            // With no large widgets placed this list is empty and the loop does nothing.
            val largeIds = manager.getGlanceIds(MusicWidget::class.java)
            largeIds.forEach { id ->
                updateAppWidgetState(context, id) { prefs ->
                    updateCommonState(context, prefs, track, isPlaying, isLiked)
                    // Sync the last saved effect states
                    prefs[KEY_CURRENT_SPEED] = effects.speed.toString()
                    // Effect flags are stored as booleans that provideGlance filters on; speed is
                    // stored as text and shown as is.
                    prefs[KEY_BASS_ACTIVE] = effects.isBassBoostEnabled
                    prefs[KEY_8D_ACTIVE] = effects.is8DEnabled
                    prefs[KEY_MUFFLED_ACTIVE] = effects.isMuffledEnabled
                    prefs[KEY_REVERB_ACTIVE] = effects.isReverbEnabled
                    prefs[KEY_PITCH_ACTIVE] = effects.isPitchEnabled
                }
                // Redraws after the state edit so provideGlance reads the new values.
                largeWidget.update(context, id)
            }

            // --- Update Mini Widget instances ---
            val miniWidget = MiniMusicWidget()
            // Mini widgets get only the shared state written by updateCommonState, without the
            // speed or effect keys.
            val miniIds = manager.getGlanceIds(MiniMusicWidget::class.java)
            miniIds.forEach { id ->
                updateAppWidgetState(context, id) { prefs ->
                    updateCommonState(context, prefs, track, isPlaying, isLiked)
                }
                miniWidget.update(context, id)
            }
        }
    }
}
