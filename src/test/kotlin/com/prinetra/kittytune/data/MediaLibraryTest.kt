/*
 * Tests PlaybackService's media library on Robolectric. The service is created once per test, and
 * its session is fetched for a test-only controller. A separate
 * KittyTuneMediaLibrarySessionCallback on the same service is either called directly or reached
 * through a real MediaBrowser. One test browses root, playlists and tracks as a logged-in user and
 * plays from the second track, while the other reads suggestions seeded from stored likes.
 */
package com.prinetra.kittytune.data

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.media3.session.MediaBrowser
import androidx.media3.session.MediaLibraryService
import androidx.media3.session.MediaLibraryService.LibraryParams
import androidx.media3.session.MediaLibraryService.MediaLibrarySession
import androidx.media3.session.MediaSession
import androidx.media3.session.SessionToken
import com.google.common.util.concurrent.ListenableFuture
import com.google.gson.Gson
import com.prinetra.kittytune.StandIn
import com.prinetra.kittytune.waitFor
import com.prinetra.kittytune.domain.Track
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MediaLibraryTest {
    private val standIn = StandIn()
    /**
     * create() runs the service's onCreate; the controller is kept so stop() can destroy the
     * service.
     */
    private val started = Robolectric.buildService(PlaybackService::class.java).create()
    private val service = started.get()
    private val controller = MediaSession.ControllerInfo.createTestOnlyControllerInfo("browser", 0, 0, 0, 0, false, Bundle.EMPTY)
    /**
     * The cast holds only if onGetSession hands this controller a library session.
     */
    private val session = service.onGetSession(controller) as MediaLibrarySession
    private val callback = KittyTuneMediaLibrarySessionCallback(service)

    @After
    fun stop() {
        started.destroy()
        standIn.server.shutdown()
    }


    /**
     * Polls with waitFor until the future is done, so get() returns at once or throws for a failed
     * future.
     */
    private fun <T> ListenableFuture<T>.await(): T {
        waitFor { isDone }
        return get()
    }

    /** The children of the root the browser gets with [params]. */
    private fun rootChildren(params: LibraryParams?) =
        callback.onGetChildren(session, controller, callback.onGetLibraryRoot(session, controller, params).await().value!!.mediaId, 0, 50, params)
            .await().value!!

    @Test
    fun browserListsCreatedThenLikedPlaylistsWhoseTracksPlayWhenSet() {
        DownloadManager.prefs.authToken = "test-token"
        // A browser binds to the service that the manifest declares.
        val component = ComponentName(service, PlaybackService::class.java)
        // Robolectric binds nothing by itself; this makes bindService to the component return the
        // binder from onBind, so the browser connects to this same service instance.
        shadowOf(service.application).setComponentNameAndServiceForBindService(component, service.onBind(Intent(MediaLibraryService.SERVICE_INTERFACE)))
        val browser = MediaBrowser.Builder(service, SessionToken(service, component)).buildAsync().await()
        val root = browser.getLibraryRoot(null).await().value!!
        val playlists = browser.getChildren(root.mediaId, 0, 50, null).await().value!!
        assertEquals(listOf("Late Hours", "Electro House 2026"), playlists.map { it.mediaMetadata.title.toString() })

        val tracks = browser.getChildren(playlists[0].mediaId, 0, 50, null).await().value!!
        assertEquals(listOf("1", "2"), tracks.map { it.mediaId })
        // Starts at index 1 and position 0: the player gets both items and plays the second.
        browser.setMediaItems(tracks, 1, 0)
        browser.play()
        val player = session.player
        waitFor { player.isPlaying }
        assertEquals(listOf("1", "2"), List(player.mediaItemCount) { player.getMediaItemAt(it).mediaId })
        assertEquals(1, player.currentMediaItemIndex)
        browser.release()
    }

    @Test
    fun suggestionsSkipSeedsWhoseLookupFails() {
        // Track 999 is not in the catalogue, so its lookup fails and only track 1 seeds the
        // suggestions.
        val likes = listOf(Track(id = 999, title = "Gone"), standIn.track(1, "Night Drive"))
        // commit() writes synchronously, so the likes are in place before the suggested root is
        // read.
        service.getSharedPreferences("likes", Context.MODE_PRIVATE).edit().putString("tracks", Gson().toJson(likes)).commit()
        val suggested = rootChildren(LibraryParams.Builder().setSuggested(true).build())
        assertEquals(listOf("Harbour Lights", "Static Bloom"), suggested.map { it.mediaMetadata.title.toString() })
    }
}
