/*
 * Sets the playback context to a YouTube mix built from the given track, passes it to MusicManager
 * and saves the state.
 */
package com.prinetra.kittytune.ui.player

import android.net.Uri

import com.prinetra.kittytune.data.MusicManager
import com.prinetra.kittytune.domain.Track

suspend fun PlayerViewModel.playYoutubeRadio(
        lastTrack: Track
    ) {
        // The permalink is URI-encoded before it goes after the yt_radio: prefix in the context
        // id.
        val ctx = PlaybackContext("YouTube Mix • ${lastTrack.title}", "yt_radio:${Uri.encode(lastTrack.permalinkUrl)}", lastTrack.fullResArtwork, lastTrack.user?.username, false)
        currentContext = ctx; MusicManager.updateContext(ctx); saveStateAsync(false)
    }
