/*
 * Tests the profile and conversations view models and two helpers against the local HTTP server
 * that StandIn starts and each test shuts down. loadProfile fills every list of a user's profile,
 * and a user the server doesn't know leaves them all empty. Conversations load for the signed-in
 * user. A banner upload either stores its bytes or throws with the status and body. The navigation
 * actions turn a playlist or user into a route string.
 */
package com.prinetra.kittytune.ui.profile

import com.prinetra.kittytune.StandIn
import com.prinetra.kittytune.data.DownloadManager
import com.prinetra.kittytune.domain.Playlist
import com.prinetra.kittytune.domain.User
import com.prinetra.kittytune.waitFor
import com.prinetra.kittytune.ui.library.PlaylistNavigateAction
import com.prinetra.kittytune.ui.track.OpenProfileAction
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ProfileTest {
    private val standIn = StandIn()
    private val app = RuntimeEnvironment.getApplication()

    @After
    fun stop() = standIn.server.shutdown()

    @Test
    fun loadProfileFillsEachList() = runBlocking {
        // With a page cap of 2, each list endpoint serves at most two items per page. The server
        // adds next_href while offset + 2 is still below the item count, so three likes take two
        // pages, at offset 0 and offset 2.
        standIn.server.pageCap = 2
        val viewModel = ProfileViewModel(app)
        viewModel.loadProfile(this, 10)

        assertEquals(listOf(2L, 1L), viewModel.popularTracks.map { it.id })
        assertEquals(listOf(1L, 2L), viewModel.allTracks.map { it.id })
        assertEquals(listOf(3L), viewModel.repostedTracks.map { it.id })
        assertEquals(listOf(102L), viewModel.albums.map { it.id })
        assertEquals(listOf(100L), viewModel.playlists.map { it.id })
        // Three likes over two pages.
        assertEquals(listOf(3L, 4L, 5L), viewModel.likedTracks.map { it.id })
        assertEquals(listOf(12L), viewModel.similarArtists.map { it.id })
        assertEquals(10L, viewModel.artistStationId)
        // The first page's comment on a deleted track is dropped; the next page stays to load.
        assertEquals(listOf(1002L), viewModel.userComments.map { it.id })
        // next_href is set only while more items remain, so an offset=2 link means user 10 has
        // more than two comments and the second page is left unloaded.
        assertTrue(viewModel.commentsNextUrl!!.contains("offset=2"))
    }

    @Test
    fun failingEndpointsGiveEmptyLists() = runBlocking {
        val viewModel = ProfileViewModel(app)
        viewModel.loadProfile(this, 10)
        // The server answers user 999 with 404. Every list must end empty, so a failed load
        // replaces the first call's results instead of keeping them.
        viewModel.loadProfile(this, 999)
        listOf(viewModel.popularTracks, viewModel.allTracks, viewModel.repostedTracks, viewModel.albums, viewModel.playlists,
            viewModel.likedTracks, viewModel.similarArtists, viewModel.userComments).forEach { assertEquals(emptyList<Any>(), it.toList()) }
    }

    @Test
    fun loadConversationsOfSignedInUser() {
        DownloadManager.prefs.authToken = "test-token"
        val viewModel = ConversationsViewModel(app)
        viewModel.loadConversations()
        // Loading finishes in the background, so the test polls isLoading before reading the
        // results.
        waitFor { !viewModel.isLoading }
        assertEquals(10L, viewModel.currentUserId)
        assertEquals(listOf("10:11"), viewModel.conversations.map { it.id })
    }

    @Test
    fun bannerUploadStoresBytesOrThrowsWithStatus() {
        val bytes = byteArrayOf(1, 2, 3)
        fun put(path: String) = Request.Builder().url(standIn.baseUrl + path).put(bytes.toRequestBody("image/jpeg".toMediaType())).build()
        OkHttpClient().uploadBannerToS3(put("uploads/banner-10.jpg"))
        assertArrayEquals(bytes, standIn.server.uploads["banner-10.jpg"])

        // A PUT outside "uploads/" gets 403 with the body "AccessDenied", and the expected message
        // shows uploadBannerToS3 reporting both.
        val refused = runCatching { OkHttpClient().uploadBannerToS3(put("banner-10.jpg")) }.exceptionOrNull()!!
        assertEquals("S3 Upload failed: 403 - AccessDenied", refused.message)
    }

    @Test
    fun navigationHandlersGiveRoutes() {
        val routes = mutableListOf<String>()
        PlaylistNavigateAction(routes::add, Playlist(id = 100, title = "Late Hours"))()
        PlaylistNavigateAction(routes::add, Playlist(id = -4, title = "Road"))()
        OpenProfileAction(routes::add, User(10, "Mira Vale"))()
        assertEquals(listOf("100", "local_playlist:-4", "profile:10"), routes)
    }
}
