/*
 * Creates a user playlist with the given name, adds each track to it, then switches to the main
 * thread to close the add-to-playlist sheet, show a success message and count the achievement.
 */
package com.prinetra.kittytune.ui.player

import com.prinetra.kittytune.R
import com.prinetra.kittytune.data.AchievementManager
import com.prinetra.kittytune.data.addTrackToPlaylist
import com.prinetra.kittytune.data.createUserPlaylist
import com.prinetra.kittytune.data.local.LocalPlaylist
import com.prinetra.kittytune.domain.Track

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun PlayerViewModel.createAndAddTracksToPlaylist(
        name: String,
        tracks: List<Track>
    ) {
        // A negative id marks a playlist the user created.
        val newId = -System.currentTimeMillis()
        createUserPlaylist(LocalPlaylist(id = newId, title = name, isUserCreated = true))
        // Tracks are added one at a time in list order, all under the new id. An empty list still
        // leaves an empty playlist behind.
        tracks.forEach { addTrackToPlaylist(it, newId) }
        // The sheet and message change only after every insert has finished.
        withContext(Dispatchers.Main) { showAddToPlaylistSheet = false; emitUiEvent(getString(R.string.success_generic)); AchievementManager.increment("playlist_creator") }
    }
