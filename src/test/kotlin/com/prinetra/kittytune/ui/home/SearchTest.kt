package com.prinetra.kittytune.ui.home

import com.prinetra.kittytune.StandIn
import com.prinetra.kittytune.onMain
import java.net.InetAddress
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class SearchTest {
    private val standIn = StandIn()

    @After
    fun stop() = standIn.server.shutdown()

    @Test
    fun searchesFindTheCatalogueAndLinksAreUnshortened() {
        val model = HomeViewModel(RuntimeEnvironment.getApplication())
        runBlocking {
            assertEquals(listOf("Night Drive"), searchTracksOrNull(model, "night")!!.collection.map { it.title })
            assertEquals(listOf("Mira Vale"), searchUsersOrNull(model, "mira")!!.collection.map { it.username })
            assertEquals(listOf("Late Hours"), searchPlaylistsOrNull(model, "late")!!.collection.map { it.title })
        }

        onMain { model.performYoutubeSearch("paper boats") }
        // single() fails unless exactly one result came back.
        val song = model.searchResultsYoutube.single()
        assertEquals(listOf("Paper Boats", "Oskar Lind", "youtube"), listOf(song.title, song.user?.username, song.source))
        assertEquals(1000L, song.duration)

        MockWebServer().use { server ->
            server.enqueue(MockResponse().setResponseCode(301).setHeader("Location", "/tracks/1"))
            // The 301's Location is relative, so it resolves against the mock server; this empty
            // 200 answers the redirected request.
            server.enqueue(MockResponse())
            // Port 0 lets the system pick a free port.
            server.start(InetAddress.getByName("127.0.0.1"), 0)
            // The expected result is the absolute URL of /tracks/1, reached after the 301 from
            // /s/x1.
            assertEquals(server.url("/tracks/1").toString(), runBlocking { unshortenUrl(server.url("/s/x1").toString()) })
        }
    }
}
