/*
 * Refreshes the player for a track. It sets the liked state, loads lyrics and checks the title for
 * a secret achievement, then fetches the full track if the link or avatar is missing.
 */
package com.prinetra.kittytune.ui.player

import com.prinetra.kittytune.data.AchievementManager
import com.prinetra.kittytune.data.LikeRepository
import com.prinetra.kittytune.data.MusicManager
import com.prinetra.kittytune.domain.Track

suspend fun PlayerViewModel.loadTrackDetails(
        track: Track
    ) {
        // A null title is checked as an empty string.
        liked = LikeRepository.isTrackLiked(track.id); loadLyrics(track); AchievementManager.checkTrackNameSecret(track.title ?: "")
        // Reload the full track when the permalink or the uploader avatar is missing
        if (track.permalinkUrl.isNullOrEmpty() || track.user?.avatarUrl.isNullOrEmpty()) {
            // Only the first result replaces the current track, in both the view model and
            // MusicManager. On any exception the stack trace is printed and the partial track
            // stays.
            try { api.getTracksByIds(track.id.toString()).firstOrNull()?.let { fullTrack -> currentTrack = fullTrack; MusicManager.setCurrentTrack(fullTrack) } } catch (e: Exception) {e.printStackTrace()}
        }
    }
