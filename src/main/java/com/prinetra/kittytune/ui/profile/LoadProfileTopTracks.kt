package com.prinetra.kittytune.ui.profile

import com.prinetra.kittytune.domain.Track

// Lógica de carregamento dos dados do perfil (usada em loadProfile).
suspend fun ProfileViewModel.loadProfileTopTracks(userId: Long): List<Track> {
    // Null entries are dropped, and any failure gives an empty list instead of an error.
    return try {
        api.getUserTopTracks(userId).collection.filterNotNull()
    } catch (e: Exception) { emptyList() }
}
