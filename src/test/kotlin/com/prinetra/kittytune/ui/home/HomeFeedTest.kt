package com.prinetra.kittytune.ui.home

import android.content.Context
import android.net.ConnectivityManager
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.prinetra.kittytune.R
import com.prinetra.kittytune.StandIn
import com.prinetra.kittytune.waitFor
import com.prinetra.kittytune.domain.Track
import java.io.File
import kotlinx.coroutines.job
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetwork

@RunWith(RobolectricTestRunner::class)
class HomeFeedTest {
    private val standIn = StandIn()
    private val app = RuntimeEnvironment.getApplication()

    @After
    fun stop() = standIn.server.shutdown()

    @Test
    fun guestFeedComesInTheOrderTheCodeAddsItAndIsCachedThenReadBack() {
        val model = HomeViewModel(app)
        // The view model loads once a network is available.
        shadowOf(app.getSystemService(ConnectivityManager::class.java)).networkCallbacks
            .forEach { it.onAvailable(ShadowNetwork.newInstance(1)) }
        waitFor { model.sections.isNotEmpty() }

        // Titles are resolved from resources, so the check holds in any locale the test runs in.
        val titles = listOf(R.string.home_trending, R.string.home_albums_for_you, R.string.home_hiphop,
            R.string.home_electro, R.string.lib_artists, R.string.home_pop).map { app.getString(it) }
        assertEquals(titles, model.sections.map { it.title })

        val reread = HomeViewModel(app).apply { loadFromCache() }
        // Both are copied to plain lists before comparing; the first item must then come back as a
        // Track, so the cache keeps item types.
        assertEquals(model.sections.toList(), reread.sections.toList())
        assertTrue(reread.sections.first().items.first() is Track)

        // A load that fails keeps the cached feed on screen and on disk, though local likes still give sections.
        val cache = File(app.cacheDir, "home_cache.json").readText()
        app.getSharedPreferences("likes", Context.MODE_PRIVATE).edit().putString("tracks", Gson().toJson(listOf(standIn.track(1, "Night Drive")))).commit()
        standIn.server.shutdown()
        // The jobs already running are noted before loadData, so the one child job that appears
        // after it is the load to wait for; first throws if loadData starts none.
        val running = model.viewModelScope.coroutineContext.job.children.toSet()
        model.loadData()
        val load = model.viewModelScope.coroutineContext.job.children.first { it !in running }
        waitFor { load.isCompleted }
        assertEquals(titles, model.sections.map { it.title })
        assertEquals(cache, File(app.cacheDir, "home_cache.json").readText())
    }

    @Test
    fun guestWithoutLikesGetsNoPersonalSections() = runBlocking {
        val model = HomeViewModel(app)
        // The helper is a callable object; with no likes it gives no sections at all.
        assertEquals(emptyList<HomeSection>(), HomeViewModelLoadGuestPersonalSectionsDef(emptyList(), model)())
        val likes = listOf(standIn.track(1, "Night Drive"), standIn.track(3, "Paper Boats"))
        val personal = HomeViewModelLoadGuestPersonalSectionsDef(likes, model)()
        assertEquals(app.getString(R.string.home_albums_for_you), personal.first().title)
    }

    @Test
    fun failingEndpointsGiveNoSections() = runBlocking {
        val model = HomeViewModel(app)
        standIn.server.shutdown()
        assertEquals(emptyList<HomeSection>(), model.fetchGenericGuestSections())
    }
}
