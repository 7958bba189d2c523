package com.prinetra.kittytune.ui.profile

import com.prinetra.kittytune.domain.Track

// Récupère l'intégralité des pistes de l'artiste
internal suspend fun ProfileViewModel.loadAllTracks(userId: Long): List<Track> {
    // Delegates entirely to fetchAllUserTracks; nothing is filtered here.
    return fetchAllUserTracks(userId)
}
