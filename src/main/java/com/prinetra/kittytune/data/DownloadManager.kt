/*
 * Holds the library database, player preferences and download state for the whole app, all set by
 * init with the application context. startDownloadJob runs on an IO scope: it adds a progress
 * entry at 0, then fetch streams the audio through openOutput into either a chosen storage-access
 * tree or the app's files folder, reporting whole percents. Artwork is fetched the same way
 * afterwards, and the track's row is then written with both paths. The progress entry is removed
 * in a finally block, so the map only holds running jobs. Members that read context, database or
 * prefs need init to have run first.
 */
package com.prinetra.kittytune.data

import android.content.Context
import android.net.Uri
import android.util.Log
import androidx.documentfile.provider.DocumentFile
import androidx.room.Room
import com.prinetra.kittytune.data.local.AppDatabase
import com.prinetra.kittytune.data.local.LocalTrack
import com.prinetra.kittytune.data.local.PlayerPreferences
import com.prinetra.kittytune.domain.Track
import java.io.File
import java.io.IOException
import java.io.OutputStream
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Semaphore
import okhttp3.OkHttpClient
import okhttp3.Request

/** The library database and the downloads of tracks into the app's files or a chosen folder. */
object DownloadManager {
    /**
     * Set by init; reading it before init throws UninitializedPropertyAccessException.
     */
    lateinit var context: Context
    lateinit var database: AppDatabase
    lateinit var prefs: PlayerPreferences

    /** Ids of the tracks whose audio is stored locally. */
    lateinit var downloadedIds: Flow<Set<Long>>

    /** Live download percent (0-100) by track id; a track leaves the map when its job ends. */
    val _downloadProgress = MutableStateFlow<Map<Long, Int>>(emptyMap())
    val _playlistDownloadProgress = MutableStateFlow<Map<Long, Float>>(emptyMap())
    val _storageTrigger = MutableStateFlow(0)
    val _libraryUpdated = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
    val activePlaylistJobs = ConcurrentHashMap<Long, Job>()
    val downloadSemaphore = Semaphore(3)

    /**
     * SupervisorJob keeps one failing download from cancelling the scope or the other jobs; the IO
     * dispatcher suits fetch, which blocks on the network and on file writes.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private val client = OkHttpClient()

    fun init(context: Context) {
        // The comparison uses the application context, so calls from the activity and from the
        // service share one database; a different application context rebuilds everything.
        if (::context.isInitialized && this.context === context.applicationContext) return
        this.context = context.applicationContext
        database = Room.databaseBuilder(this.context, AppDatabase::class.java, "kittytune.db").build()
        prefs = PlayerPreferences(this.context)
        // The flow is cold: each collector starts its own query of downloaded rows and maps each
        // list to a set of ids.
        downloadedIds = flow { emitAll(database.downloadDao().getDownloadedTracks().map { trackIds(it) }) }
    }

    /**
     * Replaces each of \ / : * ? " < > | with an underscore, then trims; for example "AC/DC: Live
     * " becomes "AC_DC_ Live".
     */
    fun sanitizeFilename(name: String): String = name.replace(Regex("[\\\\/:*?\"<>|]"), "_").trim()

    /** Deletes a file or a storage-access document; an empty path is nothing to delete. */
    fun deleteFileByPath(path: String) {
        if (path.isEmpty()) return
        if (path.startsWith("content://")) {
            DocumentFile.fromSingleUri(context, Uri.parse(path))?.delete()
        } else {
            File(path).delete()
        }
    }

    /**
     * Fetches the track's audio and artwork into [subFolderName] (or the download root) and
     * stores their paths on the track's row; a failed audio fetch stores nothing.
     */
    fun startDownloadJob(track: Track, subFolderName: String?): Job = scope.launch {
        // The entry starts at 0 before any network work, so observers see the job at once.
        _downloadProgress.update { it + (track.id to 0) }
        try {
            // The id suffix keeps names apart when titles match or sanitize to the same text; a
            // null title with id 42 gives "_42".
            val name = "${sanitizeFilename(track.title ?: "")}_${track.id}"
            // Without a stream URL, the stream endpoint under the API base URL for this id is
            // used, as the library session does.
            val audioUrl = track.streamUrl ?: "${prefs.apiBaseUrl}tracks/${track.id}/stream"
            // An IOException from the audio fetch jumps to the outer catch, so no row is written
            // for a failed download.
            val audioPath = fetch(audioUrl, subFolderName, name, "mp3", "audio/mpeg") { percent ->
                _downloadProgress.update { it + (track.id to percent) }
            }
            // An artwork failure is logged and turned into an empty path, so a missing image never
            // discards audio that has already been saved.
            val artworkPath = track.fullResArtwork?.let {
                try {
                    fetch(it, subFolderName, name, "jpg", "image/jpeg") {}
                } catch (e: IOException) {
                    Log.w("DownloadManager", "Artwork not downloaded: ${track.id}", e)
                    null
                }
            } ?: ""
            val dao = database.downloadDao()
            // An existing row keeps its own title, artist and other fields; only a new row takes
            // them from the track, with string resources used when they are null.
            val stored = dao.getTrack(track.id) ?: LocalTrack(
                id = track.id,
                title = track.title ?: context.getString(com.prinetra.kittytune.R.string.untitled_track),
                artist = track.user?.username ?: context.getString(com.prinetra.kittytune.R.string.unknown_artist),
                artworkUrl = track.fullResArtwork,
                durationMs = track.durationMs ?: 0L,
                userAvatarUrl = track.user?.avatarUrl
            )
            // Because the insert replaces the row, copying the stored row keeps every column
            // except the two new paths.
            dao.insertTrack(stored.copy(localAudioPath = audioPath, localArtworkPath = artworkPath))
            countDownloadAchievements()
        } catch (e: IOException) {
            Log.e("DownloadManager", "Download failed: ${track.id}", e)
        } finally {
            // Runs on success, failure or cancellation, so the entry always leaves the progress
            // map.
            _downloadProgress.update { it - track.id }
        }
    }

    private fun fetch(
        url: String,
        subFolderName: String?,
        name: String,
        extension: String,
        mimeType: String,
        onProgress: (Int) -> Unit
    ): String {
        // execute() blocks the IO thread; use closes the response even when an exception escapes.
        client.newCall(Request.Builder().url(url).build()).execute().use { response ->
            if (!response.isSuccessful) throw IOException("HTTP ${response.code} for $url")
            val body = response.body!!
            // contentLength is -1 when the size is unknown; then the only percent reported is a
            // single 0.
            val total = body.contentLength()
            val (output, path) = openOutput(subFolderName, name, extension, mimeType)
            output.use { out ->
                val input = body.byteStream()
                val buffer = ByteArray(8192)
                var done = 0L
                // Starting at -1 makes the first chunk always report, even when it rounds to 0.
                var percent = -1
                while (true) {
                    val read = input.read(buffer)
                    if (read < 0) break
                    out.write(buffer, 0, read)
                    done += read
                    // Long arithmetic avoids overflow before toInt; for example 4,096,000 of
                    // 8,192,000 bytes gives 50.
                    val now = if (total > 0) (done * 100 / total).toInt() else 0
                    // Progress is reported only when the whole percent changes, not once per 8 KiB
                    // chunk.
                    if (now != percent) {
                        percent = now
                        onProgress(now)
                    }
                }
            }
            // The path is returned after the output stream is closed, so the file is complete when
            // the row stores it.
            return path
        }
    }

    /** The download root is the chosen tree URI, else the app's files folder. */
    private fun openOutput(subFolderName: String?, name: String, extension: String, mimeType: String): Pair<OutputStream, String> {
        val folder = subFolderName?.let { sanitizeFilename(it) }
        val location = prefs.downloadLocation
        // A saved tree URI puts the file in that document tree; otherwise the app's private files
        // folder is used.
        if (location != null) {
            var dir = DocumentFile.fromTreeUri(context, Uri.parse(location)) ?: throw IOException("No folder: $location")
            // An existing subfolder with that name is reused before a new one is created.
            if (folder != null) dir = dir.findFile(folder) ?: dir.createDirectory(folder) ?: throw IOException("No folder: $folder")
            // The document name has no extension; the MIME type is passed alongside it instead.
            val file = dir.createFile(mimeType, name) ?: throw IOException("No file: $name")
            val output = context.contentResolver.openOutputStream(file.uri) ?: throw IOException("Not writable: ${file.uri}")
            // The content URI string becomes the stored path, which deleteFileByPath recognizes by
            // its prefix.
            return output to file.uri.toString()
        }
        // The result of mkdirs is ignored; if the folder is missing, outputStream throws a
        // FileNotFoundException, which startDownloadJob catches as an IOException.
        val dir = if (folder != null) File(context.filesDir, folder).apply { mkdirs() } else context.filesDir
        val file = File(dir, "$name.$extension")
        return file.outputStream() to file.absolutePath
    }
}
