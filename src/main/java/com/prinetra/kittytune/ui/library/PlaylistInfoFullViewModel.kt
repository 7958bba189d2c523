/*
 * Fetches up to 100 likers and reposters of a playlist concurrently and holds them in Compose
 * snapshot lists for the UI to observe. loadData starts the work in viewModelScope, so it is
 * cancelled when the view model is cleared.
 */
package com.prinetra.kittytune.ui.library

import android.app.Application
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.prinetra.kittytune.data.network.RetrofitClient
import com.prinetra.kittytune.data.network.SoundCloudApi
import com.prinetra.kittytune.domain.User
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

class PlaylistInfoFullViewModel(application: Application) : AndroidViewModel(application) {

    private val api: SoundCloudApi = RetrofitClient.create(application)

    val likers: SnapshotStateList<User> = mutableStateListOf<User>()
    val reposters: SnapshotStateList<User> = mutableStateListOf<User>()

    fun loadData(playlistId: Long) {
        // Returns early once either list has users; if both fetches came back empty, a later call
        // tries again.
        if (likers.isNotEmpty() || reposters.isNotEmpty()) return

        viewModelScope.launch {
            try {
                coroutineScope {
                    // Each request turns its own failure into an empty list, so one failing call
                    // doesn't discard the other's result.
                    val likersDeferred = async { try { api.getPlaylistLikers(playlistId, 100).collection } catch (e: Exception) { emptyList() } }
                    val repostersDeferred = async { try { api.getPlaylistReposters(playlistId, 100).collection } catch (e: Exception) { emptyList() } }

                    likers.addAll(likersDeferred.await())
                    reposters.addAll(repostersDeferred.await())
                }
            } catch (e: Exception) { e.printStackTrace() }
        }
    }
}
