package com.prinetra.kittytune.data

import android.content.Context
import com.prinetra.kittytune.StandIn
import java.io.File
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DownloadsTest {
    /**
     * Built before dao, so DownloadManager.init has already run when its database is read.
     */
    private val standIn = StandIn()
    private val dao = DownloadManager.database.downloadDao()

    @After
    fun stop() = standIn.server.shutdown()

    @Test
    fun downloadTrackThenRemoveItsFiles() = runBlocking {
        downloadIndividualTrack(standIn.track(1, "Night Drive"), null)
        val stored = dao.getTrack(1)!!
        val audio = File(stored.localAudioPath)
        val artwork = File(stored.localArtworkPath)
        assertEquals(DownloadManager.context.filesDir, audio.parentFile)
        // 1.2 s of 8 kHz 8-bit audio behind a 44-byte header.
        assertEquals(44L + 9600, audio.length())
        assertTrue(artwork.length() > 0)
        assertEquals(setOf(1L), DownloadManager.downloadedIds.first())
        val achievements = DownloadManager.context.getSharedPreferences("achievements", Context.MODE_PRIVATE)
        // The first download counts once toward this achievement; the unchanged count after the
        // next call is how the skipped job shows.
        assertEquals(1, achievements.getInt("download_100", 0))

        // Already downloaded: no second job.
        downloadTrackIfMissing(standIn.track(1, "Night Drive"))
        assertEquals(1, achievements.getInt("download_100", 0))

        deleteTrackAndFiles(1)
        assertFalse(audio.exists())
        assertFalse(artwork.exists())
        // Deleting keeps the track row and clears its audio path.
        assertEquals("", dao.getTrack(1)!!.localAudioPath)
        assertEquals(emptySet<Long>(), DownloadManager.downloadedIds.first())
    }

    @Test
    fun playlistDownloadReportsProgressThenClearsIt() = runBlocking {
        val seen = mutableListOf<Float>()
        // The collector runs on IO alongside the download; only the first and last values are
        // asserted, as the ones in between depend on timing.
        val watcher = launch(kotlinx.coroutines.Dispatchers.IO) {
            DownloadManager._playlistDownloadProgress.collect { map -> map[100]?.let { seen += it } }
        }
        val tracks = listOf(standIn.track(1, "Night Drive"), standIn.track(2, "Harbour Lights"))
        runPlaylistDownload(tracks, 100, "Late Hours")
        watcher.cancel()

        assertEquals(0f, seen.first())
        assertEquals(1f, seen.last())
        // Once the download ends, the playlist's key is gone from the progress map.
        assertFalse(100L in DownloadManager._playlistDownloadProgress.value)
        val folder = File(DownloadManager.context.filesDir, "Late Hours")
        assertEquals(2, folder.listFiles { f -> f.name.endsWith(".mp3") }!!.size)

        DownloadManager.removeDownloads(listOf(tracks[0]))
        assertEquals(1, folder.listFiles { f -> f.name.endsWith(".mp3") }!!.size)

        // Clearing all content empties the folder but leaves it in place, and keeps track 2's row
        // with its artwork path cleared.
        removeAllContent(includeAudio = true, includeImages = true)
        assertEquals(0, folder.listFiles()!!.size)
        assertEquals("", dao.getTrack(2)!!.localArtworkPath)
    }

    @Test
    fun trackTheServerDoesNotHaveStoresNoPath() = runBlocking {
        downloadIndividualTrack(standIn.track(404, "Missing"), null)
        assertNull(dao.getTrack(404))
        assertTrue(DownloadManager._downloadProgress.value.isEmpty())
    }
}
