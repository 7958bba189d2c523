package com.prinetra.kittytune.ui.profile

import com.prinetra.kittytune.domain.Playlist

// Lógica de carregamento dos dados do perfil (usada em loadProfile).
suspend fun ProfileViewModel.loadProfileAlbums(userId: Long): List<Playlist> {
    // Null entries are dropped, and any failure gives an empty list instead of an error.
    return try {
        api.getUserAlbums(userId).collection.filterNotNull()
    } catch (e: Exception) { emptyList() }
}
