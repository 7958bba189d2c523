/*
 * Starts the app by setting up the download and player singletons, then shows the expanded queue
 * screen bound to the activity's player view model; closing that screen finishes the activity.
 */
package com.prinetra.kittytune

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.lifecycle.ViewModelProvider
import com.prinetra.kittytune.data.DownloadManager
import com.prinetra.kittytune.data.MusicManager
import com.prinetra.kittytune.ui.player.ExpandedQueueScreen
import com.prinetra.kittytune.ui.player.PlayerViewModel

/** The start: the app's singletons, then the player, which restores the saved session, and its queue. */
class MainActivity : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both init calls return early when they were already run with this application context,
        // so a recreated activity reuses the same database and player.
        DownloadManager.init(this)
        MusicManager.init(this)
        val playerViewModel = ViewModelProvider(this)[PlayerViewModel::class.java]
        setContent { ExpandedQueueScreen(playerViewModel, onClose = ::finish) }
    }
}
