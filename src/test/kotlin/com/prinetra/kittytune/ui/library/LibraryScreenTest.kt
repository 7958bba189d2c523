/*
 * Tests LibraryViewModel's offline handling through LibraryScreenNetworkCallback, whose
 * onAvailable and onLost are called by hand, and the likers and reposters that
 * PlaylistInfoFullViewModel loads for playlist 100.
 */
package com.prinetra.kittytune.ui.library

import com.prinetra.kittytune.StandIn
import com.prinetra.kittytune.data.DownloadManager
import com.prinetra.kittytune.waitFor
import java.net.URL
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowNetwork
import standin.StandInServer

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

        // Opened with no server to reach: offline until the network is back.
        standIn.server.shutdown()
        viewModel.loadData()
        waitFor { viewModel.isOfflineMode }
        // A new server over the same catalogue is started on the old port, so the base URL already
        // in the prefs reaches it again.
        val back = StandInServer(standIn.catalogue).apply { start(URL(standIn.baseUrl).port) }

        callback.onAvailable(network)
        waitFor { viewModel.userProfile != null }
        assertEquals("Mira Vale", viewModel.userProfile!!.username)
        assertFalse(viewModel.isOfflineMode)

        // A guest, refused by the server once the network is back, is not offline.
        DownloadManager.prefs.authToken = null
        // onLost switches to offline mode at once; the next line checks it without waiting.
        callback.onLost(network)
        assertTrue(viewModel.isOfflineMode)
        callback.onAvailable(network)
        waitFor { !viewModel.isOfflineMode }
        // The second server is shut down here; stop() only shuts the first.
        back.shutdown()
    }

    @Test
    fun playlistInfoListsLikersAndReposters() {
        val viewModel = PlaylistInfoFullViewModel(app)
        viewModel.loadData(100)
        // Waits on reposters only, then checks both lists by user id.
        waitFor { viewModel.reposters.isNotEmpty() }
        assertEquals(listOf(11L), viewModel.likers.map { it.id })
        assertEquals(listOf(11L, 12L), viewModel.reposters.map { it.id })
    }
}
