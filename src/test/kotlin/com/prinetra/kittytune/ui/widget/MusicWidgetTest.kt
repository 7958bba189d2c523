/*
 * Drives playback through PlayerViewModel and the shared MusicManager player, then checks that
 * both placed home-screen widgets, large and mini, follow it. Their Glance preference state must
 * hold the title, artist, play state, speed and effect flags, and the views Glance draws must show
 * the matching text. place registers each widget with Robolectric's AppWidgetManager shadow before
 * playback starts. state reads a widget's stored preferences by its app widget id, and texts
 * collects the drawn strings.
 */
package com.prinetra.kittytune.ui.widget

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProviderInfo
import android.content.ComponentName
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.datastore.preferences.core.Preferences
import androidx.glance.appwidget.GlanceAppWidgetManager
import androidx.glance.appwidget.state.getAppWidgetState
import androidx.glance.state.PreferencesGlanceStateDefinition
import androidx.media3.common.MediaItem
import androidx.media3.common.MediaMetadata
import androidx.startup.InitializationProvider
import com.prinetra.kittytune.StandIn
import com.prinetra.kittytune.waitFor
import com.prinetra.kittytune.data.EffectsState
import com.prinetra.kittytune.data.MusicManager
import com.prinetra.kittytune.ui.player.PlayerViewModel
import com.prinetra.kittytune.ui.player.RepeatMode
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MusicWidgetTest {
    private val standIn = StandIn()
    private val app = RuntimeEnvironment.getApplication()
    private val widgets = shadowOf(AppWidgetManager.getInstance(app))

    @After
    fun stop() = standIn.server.shutdown()

    /**
     * Installs a provider for the receiver and binds the given app widget id to it, so that id
     * counts as a placed widget of that receiver.
     */
    private fun place(id: Int, receiver: Class<*>) {
        val info = AppWidgetProviderInfo().apply { provider = ComponentName(app, receiver) }
        widgets.addInstalledProvider(info)
        widgets.addBoundWidget(id, info)
    }

    /**
     * getAppWidgetState suspends, so it runs under runBlocking; getGlanceIdBy maps the app widget
     * id passed to place onto Glance's own id.
     */
    private fun state(id: Int): Preferences =
        runBlocking { getAppWidgetState(app, PreferencesGlanceStateDefinition, GlanceAppWidgetManager(app).getGlanceIdBy(id)) }

    /**
     * Walks the view tree depth first in child order, so the strings come out in layout order;
     * views that are neither TextView nor ViewGroup add nothing.
     */
    private fun texts(view: View?): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }


    @Test
    fun playingUpdatesPlacedWidgetsWithTrackPlayStateAndEffects() {
        // Android starts WorkManager, which Glance's updates run on, through this provider.
        Robolectric.setupContentProvider(InitializationProvider::class.java)
        place(1, MusicWidgetReceiver::class.java)
        place(2, MiniMusicWidgetReceiver::class.java)
        val vm = PlayerViewModel(app)
        vm.effectsState = EffectsState(speed = 1.5f, is8DEnabled = true)
        // The one-second track repeats, so it is still playing when the widgets are read.
        vm.repeatMode = RepeatMode.ONE
        vm.playPlaylist(listOf(standIn.track(1, "Night Drive")), 0)
        // Widget updates run asynchronously on WorkManager, so the state is polled until both
        // widgets report playing before any field is read.
        waitFor { state(1)[KEY_IS_PLAYING] == true && state(2)[KEY_IS_PLAYING] == true }

        val large = state(1)
        assertEquals(listOf("Night Drive", "Mira Vale", "1.5", false), listOf(large[KEY_TRACK_TITLE], large[KEY_ARTIST_NAME], large[KEY_CURRENT_SPEED], large[KEY_IS_LIKED]))
        assertEquals(listOf(true, false, false, false, false), listOf(KEY_8D_ACTIVE, KEY_BASS_ACTIVE, KEY_MUFFLED_ACTIVE, KEY_REVERB_ACTIVE, KEY_PITCH_ACTIVE).map { large[it] })
        val mini = state(2)
        assertEquals("Night Drive", mini[KEY_TRACK_TITLE])
        // The mini widget's state carries no speed entry at all, so the key reads as null.
        assertNull(mini[KEY_CURRENT_SPEED])

        // Glance draws each widget from its state.
        waitFor { texts(widgets.getViewFor(1)) == listOf("Night Drive", "Mira Vale", "1.5x · 8D") }
        // The mini widget draws only title and artist, while the large one adds the effects line,
        // here speed 1.5 with 8D on.
        waitFor { texts(widgets.getViewFor(2)) == listOf("Night Drive", "Mira Vale") }

        // Playback set on the player without the screen, as a media browser does, is what the widgets show.
        val harbour = MediaMetadata.Builder().setTitle("Harbour Lights").setArtist("Oskar Lind").build()
        MusicManager.player.setMediaItem(MediaItem.Builder().setMediaId("2").setUri("${standIn.baseUrl}tracks/2/stream").setMediaMetadata(harbour).build())
        MusicManager.player.pause()
        // The play-state check reads widget 1 while the title check reads widget 2, so both
        // widgets must follow the one shared player.
        waitFor { state(2)[KEY_TRACK_TITLE] == "Harbour Lights" && state(2)[KEY_ARTIST_NAME] == "Oskar Lind" && state(1)[KEY_IS_PLAYING] == false }

        // New effects redraw the widgets.
        MusicManager.applyEffects(EffectsState(speed = 1.25f))
        // The new effects leave 8D off, so the 8D flag must turn false at the same time as the
        // speed becomes 1.25.
        waitFor { state(1)[KEY_CURRENT_SPEED] == "1.25" && state(1)[KEY_8D_ACTIVE] == false }
    }
}
