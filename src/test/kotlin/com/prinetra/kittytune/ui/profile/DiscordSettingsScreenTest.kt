/*
 * Checks the Discord settings screen against values already stored in PlayerPreferences. With a
 * token and presence turned on, the screen shows "Connected" and a toggle that is on. Pressing
 * "Log out" must clear the token, turn presence off, and swap the screen to "Not connected" with
 * no toggle.
 */
package com.prinetra.kittytune.ui.profile

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.assertIsOn
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performSemanticsAction
import com.prinetra.kittytune.data.local.PlayerPreferences
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class DiscordSettingsScreenTest {
    @get:Rule
    val compose = createComposeRule()

    @Test
    fun storedTokenShowsConnectedAndLogoutClearsIt() {
        // Both preferences are written before setContent, so the screen finds them on its first
        // composition.
        val prefs = PlayerPreferences(RuntimeEnvironment.getApplication())
        prefs.discordToken = "discord-token"
        prefs.discordRpcEnabled = true
        compose.setContent { DiscordSettingsScreen(onBackClick = {}, onNavigateToLogin = {}) }
        compose.onNodeWithText("Connected").assertExists()
        compose.onNode(isToggleable()).assertIsOn()

        compose.onNodeWithText("Log out").performSemanticsAction(SemanticsActions.OnClick)
        // The screen builds its own preferences, so these reads pass only if logout writes to the
        // stored preferences that this prefs object also reads.
        assertNull(prefs.discordToken)
        assertFalse(prefs.discordRpcEnabled)
        compose.onNodeWithText("Not connected").assertExists()
        compose.onNode(isToggleable()).assertDoesNotExist()
    }
}
