package com.prinetra.kittytune.ui.profile

import com.prinetra.kittytune.domain.Track

// Lógica de carregamento dos dados do perfil (usada em loadProfile).
suspend fun ProfileViewModel.loadProfileReposts(userId: Long): List<Track> {
    // Reads only the first 50 reposts, with no further pages. Any failure gives an empty list.
    return try {
        // Apenas reposts de faixas
        api.getUserReposts(userId, 50)
            .collection.filter { it.type == "track-repost" && it.track != null }
            .mapNotNull { it.track }
    } catch (e: Exception) { emptyList() }
}
