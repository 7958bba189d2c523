package com.prinetra.kittytune.ui.home

import androidx.compose.runtime.mutableStateOf
import com.prinetra.kittytune.StandIn
import com.prinetra.kittytune.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ChartsAndGenresTest {
    private val standIn = StandIn()
    private val app = RuntimeEnvironment.getApplication()

    @After
    fun stop() = standIn.server.shutdown()

    @Test
    fun countryAndSourcePickersLoadThroughTheirViewModels() {
        val charts = ChartsViewModel(app)
        val selectorShown = mutableStateOf(true)
        LoadCountryChartAction(charts, 1, selectorShown)()
        waitFor { charts.chartPlaylists.isNotEmpty() }
        assertEquals(1, charts.selectedCountryIndex)
        assertFalse(selectorShown.value)
        assertEquals(listOf("Official Top 50 USA"), charts.chartPlaylists.map { it.title })

        val genre = GenreDetailViewModel(app)
        // Shown again, so that the second action's hiding can be seen.
        selectorShown.value = true
        SelectSourceAction(genre, 1, selectorShown)()
        waitFor { genre.popularTracks.isNotEmpty() }
        assertEquals(1, genre.selectedSourceIndex)
        assertFalse(selectorShown.value)
        assertEquals(listOf("Pop Music Trending Now", "Hip-Hop Morning"), genre.popularTracks.map { it.title })
    }
}
