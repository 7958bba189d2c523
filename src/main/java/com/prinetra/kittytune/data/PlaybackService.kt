package com.prinetra.kittytune.data

import androidx.media3.session.MediaLibraryService
import androidx.media3.session.MediaSession

/** Keeps [MusicManager.player] playing in the background behind a media session. */
class PlaybackService : MediaLibraryService() {
    private var session: MediaLibrarySession? = null

    override fun onCreate() {
        super.onCreate()
        MusicManager.init(this)
        session = MediaLibrarySession.Builder(this, MusicManager.player, object : MediaLibrarySession.Callback {}).build()
    }

    override fun onGetSession(controllerInfo: MediaSession.ControllerInfo): MediaLibrarySession? = session

    override fun onDestroy() {
        session?.release()
        super.onDestroy()
    }
}
