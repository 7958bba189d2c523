/*
 * Robolectric test that saves a two-track queue into DownloadManager.prefs, launches MainActivity
 * and checks the restored queue both on screen and in MusicManager's player, positioned at the
 * saved track. It then swipes one row away, expecting the player to drop that item without
 * starting playback or writing history, and taps the other, expecting a history row for it.
 */
package com.prinetra.kittytune

import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeLeft
import androidx.test.core.app.ActivityScenario
import com.prinetra.kittytune.data.DownloadManager
import com.prinetra.kittytune.data.MusicManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    /**
     * Each test instance gets its own standIn, whose server is shut down after every test.
     */
    private val standIn = StandIn()

    @After
    fun stop() = standIn.server.shutdown()

    /**
     * Reads ids straight from the history table with raw SQL, in cursor order; the cursor advances
     * once per row.
     */
    private fun historyIds(): List<Long> = DownloadManager.database.openHelper.readableDatabase
        .query("SELECT id FROM history").use { c -> List(c.count) { c.moveToNext(); c.getLong(0) } }

    @Test
    fun startsWithTheSavedQueueWhoseRowsSwipeAwayOrPlay() {
        DownloadManager.prefs.lastQueue = listOf(standIn.track(1, "Night Drive"), standIn.track(2, "Harbour Lights"))
        DownloadManager.prefs.lastTrack = standIn.track(2, "Harbour Lights")
        ActivityScenario.launch(MainActivity::class.java).use {
            compose.onNodeWithText("Night Drive").assertIsDisplayed()
            compose.onNodeWithText("Harbour Lights").assertIsDisplayed()
            // Media ids are track ids as strings, in saved order, and the current index is 1
            // because the saved track was the second.
            assertEquals(listOf("1", "2"), List(MusicManager.player.mediaItemCount) { MusicManager.player.getMediaItemAt(it).mediaId })
            assertEquals(1, MusicManager.player.currentMediaItemIndex)

            // A swipe removes the row and plays nothing; a tap plays.
            compose.onNodeWithText("Night Drive").performTouchInput { swipeLeft(startX = centerX, endX = left) }
            // Polls up to 5000 ms for the player to drop the swiped item.
            compose.waitUntil(5_000) { MusicManager.player.mediaItemCount == 1 }
            compose.onNodeWithText("Night Drive").assertDoesNotExist()
            // Restoring and removing must leave playWhenReady off.
            assertFalse(MusicManager.player.playWhenReady)
            assertEquals(emptyList<Long>(), historyIds())
            compose.onNodeWithText("Harbour Lights").performClick()
            // waitFor runs the main looper until history holds only track 2.
            waitFor { historyIds() == listOf(2L) }
        }
    }
}
