package com.prinetra.kittytune

import com.prinetra.kittytune.data.DownloadManager
import com.prinetra.kittytune.domain.Track
import com.prinetra.kittytune.domain.User
import com.zionhuang.innertube.YouTube
import java.io.File
import org.robolectric.RuntimeEnvironment
import standin.StandInServer

/** Starts the stand-in server over the test catalogue, or [catalogue], and initialises the app against it. */
class StandIn(val catalogue: File = File(StandIn::class.java.getResource("/catalogue.json")!!.toURI())) {
    val server = StandInServer(catalogue)
    /**
     * Paths are appended to this URL directly, as in track(), so it is expected to end with a
     * slash.
     */
    val baseUrl = server.start()

    init {
        YouTube.standInUrl = baseUrl
        DownloadManager.init(RuntimeEnvironment.getApplication())
        DownloadManager.prefs.apiBaseUrl = baseUrl
        DownloadManager.prefs.lrcLibBaseUrl = baseUrl
    }

    fun track(id: Long, title: String) =
        Track(id = id, title = title, artworkUrl = "${baseUrl}artwork/$id-large.png", duration = 1000, user = User(10, "Mira Vale"))
}
