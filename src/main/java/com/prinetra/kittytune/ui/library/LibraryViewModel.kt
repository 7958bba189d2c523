package com.prinetra.kittytune.ui.library

import android.app.Application
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.prinetra.kittytune.data.network.RetrofitClient
import com.prinetra.kittytune.domain.User
import java.io.IOException
import kotlinx.coroutines.launch

class LibraryViewModel(application: Application) : AndroidViewModel(application) {
    private val api = RetrofitClient.create(application)

    /** The signed-in user's profile, null until loaded. */
    var userProfile by mutableStateOf<User?>(null)
    var isOfflineMode by mutableStateOf(false)

    /** Loads the signed-in profile unless it is loaded already and [force] is false. */
    fun loadData(force: Boolean = false) {
        if (!force && userProfile != null) return
        viewModelScope.launch {
            try {
                userProfile = api.getMe()
                isOfflineMode = false
            } catch (e: Exception) {
                e.printStackTrace()
                // No network means offline mode; an answer from the server, such as 401, does not.
                isOfflineMode = e is IOException
            }
        }
    }
}
