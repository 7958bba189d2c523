package com.prinetra.kittytune.ui.player

import android.content.Context
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.text.style.TextAlign
import androidx.lifecycle.viewModelScope
import androidx.media3.common.Player
import com.prinetra.kittytune.StandIn
import com.prinetra.kittytune.waitFor
import com.prinetra.kittytune.data.DownloadManager
import com.prinetra.kittytune.data.MusicManager
import com.prinetra.kittytune.data.createUserPlaylist
import com.prinetra.kittytune.data.local.LocalPlaylist
import com.prinetra.kittytune.data.local.LocalTrack
import com.prinetra.kittytune.data.local.LyricsAlignment
import com.prinetra.kittytune.domain.Track
import com.prinetra.kittytune.ui.player.lyrics.LyricLine
import com.prinetra.kittytune.ui.player.lyrics.SelectLyricResultAction
import com.prinetra.kittytune.ui.profile.LyricsSettingsScreen
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class PlayerViewModelTest {
    @get:Rule
    val compose = createComposeRule()
    private val standIn = StandIn()
    private val app = RuntimeEnvironment.getApplication()
    /**
     * A getter, so each use reads MusicManager.player as it is now.
     */
    private val player get() = MusicManager.player
    /**
     * Built after standIn, since track() uses its base URL.
     */
    private val night = standIn.track(1, "Night Drive")
    private val harbour = standIn.track(2, "Harbour Lights")

    @After
    fun stop() = standIn.server.shutdown()


    private fun ids(tracks: List<Track>) = tracks.map { it.id }

    /**
     * Reads the history table straight through Room's SQLite helper; List(c.count) steps the
     * cursor once per row, and use closes it.
     */
    private fun historyIds(): List<Long> = DownloadManager.database.openHelper.readableDatabase
        .query("SELECT id FROM history").use { c -> List(c.count) { c.moveToNext(); c.getLong(0) } }

    @Test
    fun playsQueueThroughTheQueueScreenAndRestores() {
        val vm = PlayerViewModel(app)
        vm.playPlaylist(listOf(night, harbour), 0)
        // The player moves on to the next track by itself: it is counted and in the history too.
        waitFor { vm.currentTrack?.id == 2L && historyIds().sorted() == listOf(1L, 2L) }
        assertEquals(listOf("1", "2"), List(player.mediaItemCount) { player.getMediaItemAt(it).mediaId })
        assertEquals(1, player.currentMediaItemIndex)
        // Both tracks have played, so the plays counter stands at 2.
        assertEquals(2, app.getSharedPreferences("achievements", Context.MODE_PRIVATE).getInt("plays_100", 0))

        vm.skipToQueueIndex(0)
        waitFor { vm.currentTrack?.id == 1L && player.currentMediaItemIndex == 0 }
        // Moving index 0 to 1 turns [1, 2] into [2, 1]; the current track 1 is now at index 1, in
        // the player too.
        vm.moveQueueItem(0, 1)
        assertEquals(listOf(2L, 1L), ids(vm.queueState))
        assertEquals("1", player.getMediaItemAt(1).mediaId)
        assertEquals(1, vm.currentQueueIndex)
        // Shuffle on puts the current track first, giving [1, 2] at index 0; shuffle off brings
        // back [2, 1] with track 1 still current.
        vm.toggleShuffle()
        assertEquals(listOf(1L, 2L), ids(vm.queueState))
        assertEquals(0, player.currentMediaItemIndex)
        vm.toggleShuffle()
        assertEquals(listOf(2L, 1L), ids(vm.queueState))
        assertEquals("1", player.currentMediaItem!!.mediaId)
        // Repeat cycles NONE, ALL, ONE and back to NONE.
        vm.toggleRepeatMode()
        assertEquals(Player.REPEAT_MODE_ALL, player.repeatMode)
        vm.toggleRepeatMode()
        assertEquals(RepeatMode.ONE, vm.repeatMode)
        vm.toggleRepeatMode()
        assertEquals(RepeatMode.NONE, vm.repeatMode)
        // Index 0 is track 2, leaving [1] in both the queue and the player.
        vm.removeFromQueue(0)
        assertEquals(listOf(1L), ids(vm.queueState))
        assertEquals(1, player.mediaItemCount)

        // The queue is saved to prefs asynchronously.
        waitFor { ids(vm.playerPrefs.lastQueue) == listOf(1L) }
        // A screen that joins the running player keeps its repeat mode and the saved shuffle.
        vm.toggleShuffle()
        vm.toggleRepeatMode()
        waitFor { vm.playerPrefs.lastShuffle && vm.playerPrefs.lastRepeat == RepeatMode.ALL }
        // A new model joins the running player rather than rebuilding the queue.
        val joined = PlayerViewModel(app)
        waitFor { joined.queueState.isNotEmpty() }
        assertTrue(joined.shuffleEnabled)
        assertEquals(RepeatMode.ALL, joined.repeatMode)

        // With the player emptied, the next model has to restore the queue from prefs instead of
        // joining.
        player.clearMediaItems()
        val restored = PlayerViewModel(app)
        waitFor { restored.currentTrack?.id == 1L && player.mediaItemCount == 1 }
        assertEquals(listOf(1L), ids(restored.queueState))
    }

    @Test
    fun savedTrackMissingFromSavedQueueIsPutFirst() {
        val prefs = DownloadManager.prefs
        prefs.lastQueue = listOf(harbour)
        prefs.lastTrack = night
        val vm = PlayerViewModel(app)
        // Track 1 is missing from the saved queue [2], so it is put first: [1, 2], with current
        // index 0.
        waitFor { vm.queueState.size == 2 }
        assertEquals(listOf(1L, 2L), ids(vm.queueState))
        assertEquals(0, vm.currentQueueIndex)
    }

    @Test
    fun lyricsLoadSearchAndSettings() {
        val vm = PlayerViewModel(app)
        vm.loadLyrics(night)
        waitFor { !vm.lyricsLoading }
        assertEquals(LyricsMode.SYNCED, vm.lyricsMode)
        // Each line ends where the next starts, and the last runs to Long.MAX_VALUE.
        assertEquals(listOf(LyricLine("Headlights on the road", 200, 700), LyricLine("Nowhere left to go", 700, Long.MAX_VALUE)), vm.lyricsLines)
        // The search also finds the artist's synced Night Drive; the result of the track's own title wins.
        vm.loadLyrics(harbour)
        waitFor { !vm.lyricsLoading }
        assertEquals(LyricsMode.PLAIN, vm.lyricsMode)
        assertEquals("Lights on the water", vm.plainLyrics)

        vm.searchLyricsManual("Paper Boats")
        waitFor { !vm.lyricsLoading }
        assertEquals(listOf(501L), vm.lyricSearchResults.map { it.id })
        // Selecting a result applies it at once, with no wait.
        SelectLyricResultAction(vm, vm.lyricSearchResults[0]).invoke()
        assertEquals(LyricsMode.PLAIN, vm.lyricsMode)
        assertEquals("Fold the page\nLet it float", vm.plainLyrics)
        // A search that succeeds is no failure.
        assertFalse(vm.lyricSearchFailed)

        // A search the server refuses ends loading and shows the failure.
        DownloadManager.prefs.lrcLibBaseUrl = "${standIn.baseUrl}missing/"
        vm.searchLyricsManual("Night Drive")
        waitFor { !vm.lyricsLoading }
        assertTrue(vm.lyricSearchFailed)

        // Both composables sit in one Box, so the texts of both can be found below.
        compose.setContent {
            Box {
                LyricsSettingsScreen(onBackClick = {}, playerViewModel = vm)
                // Header lines often share a start time; both are listed.
                LazyColumn { SyncedLyricsItem(listOf(LyricLine("Night Drive", 0, 0), LyricLine("Mira Vale", 0, 200)), 1, 20f, vm, TextAlign.Center) }
            }
        }
        compose.onNodeWithText("Mira Vale").assertExists()
        // Clicking opens a dialog titled Alignment too, hence the two nodes; choosing Right stores
        // RIGHT in the prefs.
        compose.onNodeWithText("Alignment").performSemanticsAction(SemanticsActions.OnClick)
        compose.onAllNodesWithText("Alignment").assertCountEquals(2)
        compose.onNodeWithText("OK").assertExists()
        compose.onNodeWithText("Right").performSemanticsAction(SemanticsActions.OnClick)
        assertEquals(LyricsAlignment.RIGHT, vm.playerPrefs.lyricsAlignment)

        // The size is first set to 30, so that Reset, which brings it to 26, changes it.
        vm.updateLyricsFontSize(30f)
        compose.onNodeWithText("Text size").performSemanticsAction(SemanticsActions.OnClick)
        compose.onNodeWithText("Reset").performSemanticsAction(SemanticsActions.OnClick)
        assertEquals(26f, vm.playerPrefs.lyricsFontSize)
        compose.onNodeWithText("Close").performSemanticsAction(SemanticsActions.OnClick)
        // Close dismisses the dialog, and Reset with it.
        compose.onNodeWithText("Reset").assertDoesNotExist()
    }

    @Test
    fun commentPagesAndDetails() {
        val vm = PlayerViewModel(app)
        // Seeding the next href with limit=2 makes the loads page through the comments; after two
        // loads with false no next page is left, and a load with true then gives the list below.
        vm.commentNextHref = "${standIn.baseUrl}tracks/1/comments?limit=2"
        // Each load runs in viewModelScope and is awaited through its job.
        var job = vm.viewModelScope.launch { vm.loadComments(false, night) }
        waitFor { job.isCompleted }
        job = vm.viewModelScope.launch { vm.loadComments(false, night) }
        waitFor { job.isCompleted }
        assertNull(vm.commentNextHref)
        job = vm.viewModelScope.launch { vm.loadComments(true, night) }
        waitFor { job.isCompleted }
        assertEquals(listOf(1002L, 1001L, 1000L), vm.commentsList.map { it.id })
        // Reloading for another track starts the list anew.
        vm.currentTrack = standIn.track(3, "Paper Boats")
        // The reload action takes the coroutine scope it runs in.
        job = vm.viewModelScope.launch { CommentsReloadAction(vm)(this) }
        waitFor { job.isCompleted }
        assertEquals(listOf(1003L), vm.commentsList.map { it.id })

        // Track 2 has no local row, so details open outside local mode; once a row with an audio
        // path is stored for track 1, its details show local mode and that path.
        runBlocking { vm.openTrackDetails(harbour) }
        assertTrue(vm.showDetailsSheet)
        assertFalse(vm.localDetailsMode)
        runBlocking {
            DownloadManager.database.downloadDao().insertTrack(LocalTrack(1, "Night Drive", "Mira Vale", null, 1000, localAudioPath = "/music/1.mp3"))
            vm.openTrackDetails(night)
        }
        assertTrue(vm.localDetailsMode)
        assertEquals("/music/1.mp3", vm.localFilePathForDetails)
    }

    @Test
    fun addsToPlaylistsFromTheSheet() {
        val vm = PlayerViewModel(app)
        val dao = DownloadManager.database.downloadDao()
        val road = LocalPlaylist(id = 7, title = "Road", isUserCreated = true)
        runBlocking { createUserPlaylist(road) }
        // Shown first, so that closing it can be checked below.
        vm.showAddToPlaylistSheet = true
        AddToPlaylistClickAction(null, vm, road, night).invoke()
        waitFor { runBlocking { dao.getPlaylist(7)!!.trackCount } == 1 }
        // With a list, its tracks are added, taking Road from 1 to 3 tracks.
        AddToPlaylistClickAction(listOf(harbour, standIn.track(3, "Paper Boats")), vm, road, night).invoke()
        waitFor { runBlocking { dao.getPlaylist(7)!!.trackCount } == 3 }
        assertFalse(vm.showAddToPlaylistSheet)

        vm.viewModelScope.launch { vm.createAndAddTracksToPlaylist("Trip", listOf(night, harbour)) }
        waitFor { vm.userPlaylists.map { it.title } == listOf("Trip", "Road") && vm.userPlaylists[0].trackCount == 2 }
        // The new playlist is listed before Road and gets a negative id.
        assertTrue(vm.userPlaylists[0].id < 0)
    }
}
