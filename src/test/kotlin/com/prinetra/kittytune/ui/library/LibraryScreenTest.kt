package com.prinetra.kittytune.ui.library

import com.prinetra.kittytune.StandIn
import com.prinetra.kittytune.data.DownloadManager
import com.prinetra.kittytune.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowNetwork

@RunWith(RobolectricTestRunner::class)
class LibraryScreenTest {
    private val standIn = StandIn()
    private val app = RuntimeEnvironment.getApplication()

    @After
    fun stop() = standIn.server.shutdown()

    @Test
    fun networkCallbackLoadsProfileWhenBackOnline() {
        DownloadManager.prefs.authToken = "test-token"
        val viewModel = LibraryViewModel(app)
        val callback = LibraryScreenNetworkCallback(viewModel)
        val network = ShadowNetwork.newInstance(1)

        callback.onLost(network)
        assertTrue(viewModel.isOfflineMode)

        callback.onAvailable(network)
        waitFor { viewModel.userProfile != null }
        assertEquals("Mira Vale", viewModel.userProfile!!.username)
        assertFalse(viewModel.isOfflineMode)
    }

    @Test
    fun playlistInfoListsLikersAndReposters() {
        val viewModel = PlaylistInfoFullViewModel(app)
        viewModel.loadData(100)
        waitFor { viewModel.reposters.isNotEmpty() }
        assertEquals(listOf(11L), viewModel.likers.map { it.id })
        assertEquals(listOf(11L, 12L), viewModel.reposters.map { it.id })
    }
}
