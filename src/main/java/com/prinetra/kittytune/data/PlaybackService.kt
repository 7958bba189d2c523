/*
 * Runs the media library session for the shared player. onCreate initializes both singletons, so
 * the service also works when it starts before the activity, then builds one session with the
 * library callback. onGetSession hands that session to every controller, and onDestroy cancels
 * pending widget updates and then releases the session.
 */
package com.prinetra.kittytune.data

import android.content.Intent
import androidx.media3.session.MediaLibraryService
import androidx.media3.session.MediaSession
import com.prinetra.kittytune.ui.widget.MusicWidget
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/** Keeps [MusicManager.player] playing in the background behind a media session and serves the media browser. */
class PlaybackService : MediaLibraryService() {
    private var session: MediaLibrarySession? = null
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    override fun onCreate() {
        super.onCreate()
        DownloadManager.init(this)
        MusicManager.init(this)
        session = MediaLibrarySession.Builder(this, MusicManager.player, KittyTuneMediaLibrarySessionCallback(this)).build()
    }

    override fun onGetSession(controllerInfo: MediaSession.ControllerInfo): MediaLibrarySession? = session

    /** [ACTION_FORCE_UPDATE], sent once the player restored a saved session, redraws the widgets. */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // Other intents only reach the base class handling.
        if (intent?.action == ACTION_FORCE_UPDATE) scope.launch { MusicWidget.update(this@PlaybackService) }
        return super.onStartCommand(intent, flags, startId)
    }

    override fun onDestroy() {
        scope.cancel()
        session?.release()
        super.onDestroy()
    }

    companion object {
        const val ACTION_FORCE_UPDATE = "com.prinetra.kittytune.ACTION_FORCE_UPDATE"
    }
}
