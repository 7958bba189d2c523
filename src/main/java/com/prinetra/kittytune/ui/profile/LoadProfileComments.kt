package com.prinetra.kittytune.ui.profile

import com.prinetra.kittytune.domain.CommentCollection

// Lógica de carregamento dos dados do perfil (usada em loadProfile).
suspend fun ProfileViewModel.loadProfileComments(userId: Long): CommentCollection? {
    // Asks for 20 comments. Any failure returns null rather than an empty collection.
    return try {
        api.getUserComments(userId, 20)
    } catch (e: Exception) { null }
}
