package com.prinetra.kittytune.ui.profile

import com.prinetra.kittytune.domain.Track

// Lógica de carregamento dos dados do perfil (usada em loadProfile).
suspend fun ProfileViewModel.loadProfileLikes(userId: Long): List<Track> {
    // Declared outside the try so that likes from pages fetched before a failure are still
    // returned.
    val allLikes = mutableListOf<Track>()
    return try {
        var response = api.getUserTrackLikes(userId, 50)
        allLikes.addAll(response.collection.mapNotNull { it.track })

        // Paginação automática: segue next_href por até 10 páginas adicionais.
        var pageCount = 0
        // At most 10 extra requests. At 50 per page that is 11 pages, about 550 likes.
        while (response.next_href != null && pageCount < 10) {
            response = api.getTrackLikesNextPage(response.next_href!!)
            allLikes.addAll(response.collection.mapNotNull { it.track })
            pageCount++
        }
        allLikes
    } catch (e: Exception) { allLikes }
}
