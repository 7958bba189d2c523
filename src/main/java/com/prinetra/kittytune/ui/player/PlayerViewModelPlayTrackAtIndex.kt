/*
 * Starts playback of one queue entry. A SoundCloud track that lacks a user id or media is first
 * fetched again by id, and the full copy replaces it in the queue. Current-track state, the like
 * status, lyrics, an achievement check on the title and an async state save all happen before
 * playRobustly is called. Afterwards the play count is incremented, and the track goes to history
 * when asked, except in station or yt_radio contexts.
 */
package com.prinetra.kittytune.ui.player

import com.prinetra.kittytune.data.AchievementManager
import com.prinetra.kittytune.data.HistoryRepository
import com.prinetra.kittytune.data.LikeRepository
import com.prinetra.kittytune.data.MusicManager
import com.prinetra.kittytune.domain.Track

internal suspend fun PlayerViewModel.playTrackAtIndex(
    trackToPlay: Track,
    index: Int,
    addToHistory: Boolean
) {
    var track = trackToPlay
    // Incomplete SoundCloud tracks are fetched again before playing
    if (track.source == "soundcloud" && (track.user?.id == 0L || track.media == null)) {
        try {
            // If the fetch throws or returns nothing, the incomplete track is played as it is.
            val fullTracks = api.getTracksByIds(trackToPlay.id.toString())
            if (fullTracks.isNotEmpty()) {
                track = fullTracks[0]
                // Writing back into the queue lets later reads at this index see the full track,
                // so index must be valid for _queue.
                _queue[index] = track
            }
        } catch (e: Exception) { e.printStackTrace() }
    }

    currentTrack = track
    MusicManager.setCurrentTrack(track)
    liked = LikeRepository.isTrackLiked(track.id)
    loadLyrics(track)
    AchievementManager.checkTrackNameSecret(track.title ?: "")
    saveStateAsync(false)

    playRobustly(index, 0L, true, track, null)
    incrementPlayCount()
    if (addToHistory) addToHistoryOutsideRadio(track)
}

internal suspend fun PlayerViewModel.addToHistoryOutsideRadio(track: Track) {
    // Station and radio playback is kept out of the history
    val station = currentContext?.navigationId?.startsWith("station:") == true
    // A null context or navigationId matches neither prefix, so the track is recorded.
    val ytRadio = currentContext?.navigationId?.startsWith("yt_radio:") == true
    if (!station && !ytRadio) HistoryRepository.addToHistory(track)
}
