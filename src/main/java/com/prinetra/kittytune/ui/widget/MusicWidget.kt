package com.prinetra.kittytune.ui.widget

import android.content.Context
import androidx.glance.appwidget.GlanceAppWidget
import androidx.glance.appwidget.GlanceAppWidgetManager
import androidx.glance.appwidget.state.updateAppWidgetState
import com.prinetra.kittytune.data.LikeRepository
import com.prinetra.kittytune.data.MusicManager
import com.prinetra.kittytune.data.local.PlayerPreferences

/**
 * Main home screen music widget.
 */
class MusicWidget : GlanceAppWidget() {
    companion object {
        /**
         * Synchronizes the state of all music and mini music widgets with the current application data.
         *
         * @param context The current Android application context.
         */
        suspend fun update(context: Context) {
            val track = MusicManager.currentTrack
            // Any failure reading the player counts as paused, so the widgets still refresh.
            val isPlaying = try { MusicManager.player.isPlaying } catch (e: Exception) { false }

            // With no current track the like lookup is skipped and it counts as unliked.
            val isLiked = track != null && LikeRepository.isTrackLiked(track.id)

            // Read last saved effect states
            val preferences = PlayerPreferences(context)
            // Read once here so every instance below gets the same snapshot.
            val effects = preferences.getLastEffects()

            val manager = GlanceAppWidgetManager(context)

            // --- Update Large Widget instances ---
            val largeWidget = MusicWidget()
            // With no placed instances the loop below does nothing.
            val largeIds = manager.getGlanceIds(MusicWidget::class.java)
            largeIds.forEach { id ->
                updateAppWidgetState(context, id) { prefs ->
                    updateCommonState(context, prefs, track, isPlaying, isLiked)
                    // Sync the last saved effect states
                    prefs[KEY_CURRENT_SPEED] = effects.speed.toString()
                    prefs[KEY_BASS_ACTIVE] = effects.isBassBoostEnabled
                    prefs[KEY_8D_ACTIVE] = effects.is8DEnabled
                    prefs[KEY_MUFFLED_ACTIVE] = effects.isMuffledEnabled
                    prefs[KEY_REVERB_ACTIVE] = effects.isReverbEnabled
                    prefs[KEY_PITCH_ACTIVE] = effects.isPitchEnabled
                }
                // Runs after the state write so the redraw reads the values just stored.
                largeWidget.update(context, id)
            }

            // --- Update Mini Widget instances ---
            val miniWidget = MiniMusicWidget()
            // Mini instances get only the shared state; effect keys are never written for them.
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
