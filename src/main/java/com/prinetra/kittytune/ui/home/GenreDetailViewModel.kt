package com.prinetra.kittytune.ui.home

import android.app.Application
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.prinetra.kittytune.data.OfficialPlaylistsData
import com.prinetra.kittytune.data.network.RetrofitClient
import com.prinetra.kittytune.domain.Track
import kotlinx.coroutines.launch

/** The popular tracks of the official playlists of the source chosen from [OfficialPlaylistsData.sources]. */
class GenreDetailViewModel(application: Application) : AndroidViewModel(application) {
    private val api = RetrofitClient.create(application)
    private val sourceIndex = mutableIntStateOf(0)

    val selectedSourceIndex: Int get() = sourceIndex.intValue
    val popularTracks = mutableStateListOf<Track>()

    fun setSelectedSourceIndex(index: Int) {
        sourceIndex.intValue = index
    }

    /** Loads the selected source's official playlists and lists their tracks once each; none when the request fails. */
    fun loadOfficialPlaylists() {
        val source = OfficialPlaylistsData.sources[selectedSourceIndex]
        viewModelScope.launch {
            val playlists = try { api.searchPlaylists(source.query, 10).collection } catch (_: Exception) { emptyList() }
            popularTracks.clear()
            popularTracks.addAll(playlists.flatMap { it.tracks.orEmpty() }.distinctBy { it.id })
        }
    }
}
