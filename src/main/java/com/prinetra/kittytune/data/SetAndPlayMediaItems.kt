package com.prinetra.kittytune.data

import androidx.media3.common.MediaItem
import androidx.media3.session.MediaSession

internal suspend fun setAndPlayMediaItems(
    mediaSession: MediaSession,
    queueData: Triple<List<MediaItem>, Int, Long>
) {
    mediaSession.player.run {
        // Playback always starts at the beginning of the selected item.
        setMediaItems(queueData.first, queueData.second, 0L)
        // The new queue is prepared before play() so playback begins from it.
        prepare()
        play()
    }
}
