package com.prinetra.kittytune.ui.home

import com.prinetra.kittytune.R
import com.prinetra.kittytune.domain.Playlist
import com.prinetra.kittytune.domain.Track
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

// "Liked by" entries.
// Picks up to 10 random users from the source tracks, fetches each of them
// and keeps only those whose like count is above zero.
internal suspend fun CoroutineScope.likedBy(
    sourceTracks: List<Track>,
    model: HomeViewModel,
): List<Playlist> {
    val count = 10
    // Deduping before take means the up to 10 fetches hit distinct users.
    val candidateUserIds = sourceTracks
        .mapNotNull { it.user?.id }
        .distinct()
        .shuffled()
        .take(count)

    // The fetches run concurrently in the receiver scope. They are awaited in candidate order, so
    // the result keeps the shuffled order.
    val valid = candidateUserIds.map { userId ->
        async {
            try {
                val user = model.api.getUser(userId)
                if (user.likesCount > 0) user else null
            } catch (_: Exception) {
                null
            }
        }
    }.mapNotNull { it.await() }

    return if (valid.isNotEmpty()) {
        valid.map { user ->
            Playlist(
                id = user.id,
                title = model.getString(R.string.home_liked_by_user_title, user.username ?: ""),
                artworkUrl = user.avatarUrl,
                user = user,
                tracks = null,
                trackCount = user.likesCount,
                viewType = "liked_by_marker"
            )
        }
    } else emptyList()
}
