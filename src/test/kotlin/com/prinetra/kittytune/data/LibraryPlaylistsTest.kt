package com.prinetra.kittytune.data

import com.prinetra.kittytune.StandIn
import com.prinetra.kittytune.data.local.LocalPlaylist
import com.prinetra.kittytune.domain.Playlist
import com.prinetra.kittytune.domain.User
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LibraryPlaylistsTest {
    private val standIn = StandIn()
    private val dao = DownloadManager.database.downloadDao()

    @After
    fun stop() = standIn.server.shutdown()

    /**
     * ids() keeps the order in which the DAO returns the playlist's tracks, which is what the
     * order checks below compare.
     */
    private fun ids(playlistId: Long) = runBlocking { dao.getTracksForPlaylistSync(playlistId).map { it.id } }

    /**
     * The !! makes count() fail outright if the playlist row is missing.
     */
    private fun count(playlistId: Long) = runBlocking { dao.getPlaylist(playlistId)!!.trackCount }

    @Test
    fun userPlaylistLifecycle() = runBlocking {
        createUserPlaylist(LocalPlaylist(id = 7, title = "Road", isUserCreated = true))
        addTrackToPlaylist(standIn.track(1, "Night Drive"), 7)
        assertEquals(1, count(7))
        // Adding a track that is already there counts it once.
        addTrackToPlaylist(standIn.track(1, "Night Drive"), 7)
        assertEquals(1, count(7))

        // A short pause so the bulk add comes strictly after the first add; the order expected
        // next is 1, 2, 3.
        Thread.sleep(2)
        addTracksToPlaylistBulk(listOf(standIn.track(2, "Harbour Lights"), standIn.track(3, "Paper Boats")), 7)
        assertEquals(3, count(7))
        assertEquals(listOf(1L, 2L, 3L), ids(7))

        DownloadManager.renamePlaylist(7, "Trip")
        assertEquals("Trip", dao.getPlaylist(7)!!.title)

        // The arguments are track ids, not positions: swapping ids 1 and 3 in [1, 2, 3] gives [3,
        // 2, 1].
        DownloadManager.swapTrackOrder(7, 1, 3)
        assertEquals(listOf(3L, 2L, 1L), ids(7))

        // Removing track id 2 from [3, 2, 1] leaves [3, 1] and lowers the count to 2.
        DownloadManager.removeTrackFromPlaylist(7, 2)
        assertEquals(listOf(3L, 1L), ids(7))
        assertEquals(2, count(7))
    }

    @Test
    fun importThenDeleteRemovesFolderAndOrphans() = runBlocking {
        val remote = Playlist(id = 100, title = "Late Hours", user = User(10, "Mira Vale"))
        importPlaylistToLibrary(remote, listOf(standIn.track(1, "Night Drive"), standIn.track(2, "Harbour Lights")))
        assertEquals(2, count(100))
        assertEquals(listOf(1L, 2L), ids(100))
        assertEquals("Mira Vale", dao.getPlaylist(100)!!.artist)

        // Track 2 is also in a playlist of the user's, so it outlives the imported one.
        createUserPlaylist(LocalPlaylist(id = 8, title = "Keep"))
        addTrackToPlaylist(standIn.track(2, "Harbour Lights"), 8)
        val folder = File(DownloadManager.context.filesDir, "Late Hours").apply { mkdirs() }

        // Deleting removes the playlist row, the folder named after its title, and track 1, which
        // no other playlist holds.
        deletePlaylistAndFiles(100)
        assertNull(dao.getPlaylist(100))
        assertFalse(folder.exists())
        assertNull(dao.getTrack(1))
        assertNotNull(dao.getTrack(2))
    }

    @Test
    fun addingToMissingPlaylistChangesNoCount() = runBlocking {
        createUserPlaylist(LocalPlaylist(id = 9, title = "Mine", trackCount = 0))
        addTrackToPlaylist(standIn.track(1, "Night Drive"), 404)
        assertNull(dao.getPlaylist(404))
        assertEquals(0, count(9))
        // The track row is still stored with no file.
        assertEquals("", dao.getTrack(1)!!.localAudioPath)
    }
}
