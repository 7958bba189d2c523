package com.prinetra.kittytune.ui.home

import android.app.Application
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.prinetra.kittytune.data.ChartsData
import com.prinetra.kittytune.data.network.RetrofitClient
import com.prinetra.kittytune.domain.Playlist
import kotlinx.coroutines.launch

/** The chart playlists of the country chosen from [ChartsData.charts]. */
class ChartsViewModel(application: Application) : AndroidViewModel(application) {
    private val api = RetrofitClient.create(application)

    var selectedCountryIndex by mutableIntStateOf(0)
        private set
    val chartPlaylists = mutableStateListOf<Playlist>()

    /** Selects the country at [index] and loads its chart playlists; none when the request fails. */
    fun loadCountryCharts(index: Int) {
        selectedCountryIndex = index
        viewModelScope.launch {
            val found = try { api.searchPlaylists(ChartsData.charts[index].query, 20).collection } catch (_: Exception) { emptyList() }
            chartPlaylists.clear()
            chartPlaylists.addAll(found)
        }
    }
}
