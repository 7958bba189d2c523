/*
 * Keeps the player screen's Compose state in step with the ExoPlayer held by MusicManager, through
 * a Player.Listener added in init and removed in onCleared. The queue is kept twice: _queue in
 * play order and _originalQueue in the order given. toggleShuffle, removeFromQueue and
 * moveQueueItem edit those lists and the player's media items at matching indices, then publish a
 * copy through queueState, because the listener maps the player's current index straight into
 * _queue. Most changes end in saveStateAsync, which snapshots fields on the calling thread and
 * writes them to PlayerPreferences one save at a time. Lyrics come from LrcLib searches, shown as
 * timed LRC lines when the result has them.
 */
package com.prinetra.kittytune.ui.player

import android.app.Application
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import androidx.media3.common.MediaItem
import androidx.media3.common.MediaMetadata
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import com.prinetra.kittytune.R
import com.prinetra.kittytune.data.DownloadManager
import com.prinetra.kittytune.data.EffectsState
import com.prinetra.kittytune.data.LikeRepository
import com.prinetra.kittytune.data.MusicManager
import com.prinetra.kittytune.data.addTrackToPlaylist
import com.prinetra.kittytune.data.addTracksToPlaylistBulk
import com.prinetra.kittytune.data.local.LocalPlaylist
import com.prinetra.kittytune.data.local.LyricsAlignment
import com.prinetra.kittytune.data.local.PlayerPreferences
import com.prinetra.kittytune.data.network.LrcLibClient
import com.prinetra.kittytune.data.network.LrcLibResponse
import com.prinetra.kittytune.data.network.RetrofitClient
import com.prinetra.kittytune.data.network.SoundCloudApi
import com.prinetra.kittytune.domain.Comment
import com.prinetra.kittytune.domain.Track
import com.prinetra.kittytune.ui.player.lyrics.LyricLine
import java.io.ByteArrayOutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch

/**
 * The player's state over [MusicManager.player]: the queue and its original order, the current
 * track and context, lyrics, comments, and the menu, details and add-to-playlist sheets.
 */
class PlayerViewModel(application: Application) : AndroidViewModel(application) {
    /**
     * A getter, so each read returns the Application; getString resolves resources through it.
     */
    val context: Context get() = getApplication()
    val playerPrefs = PlayerPreferences(application)
    val api: SoundCloudApi = RetrofitClient.create(application)
    /**
     * Read from MusicManager on every access, not cached, so the listener and queue edits act on
     * whatever player MusicManager holds.
     */
    val player: ExoPlayer get() = MusicManager.player

    /** The queue as played, and as it was given (shuffle off restores it). */
    val _queue = mutableListOf<Track>()
    /**
     * playPlaylist fills this list, removeFromQueue drops a removed track's id from it, and
     * moveQueueItem overwrites it only while shuffle is off; toggleShuffle copies it back into
     * _queue when shuffle turns off.
     */
    val _originalQueue = mutableListOf<Track>()
    /**
     * A snapshot, so edits to _queue are not seen by the UI until updateQueueState runs.
     */
    var queueState by mutableStateOf<List<Track>>(emptyList())
        private set
    /**
     * -1 means no current track; the indexOfFirst lookups after queue edits also give -1 when the
     * current track is no longer in _queue.
     */
    var currentQueueIndex by mutableIntStateOf(-1)
    var currentTrack by mutableStateOf<Track?>(null)
    var currentContext by mutableStateOf<PlaybackContext?>(null)
    var playing by mutableStateOf(false)
    var loading by mutableStateOf(false)
    var duration by mutableLongStateOf(0L)
    var currentPosition by mutableLongStateOf(0L)
    var shuffleEnabled by mutableStateOf(false)
    private var repeatState by mutableStateOf(RepeatMode.NONE)
    /**
     * Setting this also sets the player's repeat mode, so the restore in init and toggleRepeatMode
     * both reach the player.
     */
    var repeatMode: RepeatMode
        get() = repeatState
        set(value) {
            repeatState = value
            player.repeatMode = when (value) {
                RepeatMode.NONE -> Player.REPEAT_MODE_OFF
                RepeatMode.ALL -> Player.REPEAT_MODE_ALL
                RepeatMode.ONE -> Player.REPEAT_MODE_ONE
            }
        }
    var liked by mutableStateOf(false)
    /**
     * Filled by the collector of repostedIds; it keeps its empty set when that flow emits nothing.
     */
    var repostedTrackIds by mutableStateOf<Set<Long>>(emptySet())
    var effectsState by mutableStateOf(EffectsState())

    var showMenuSheet by mutableStateOf(false)
    var showDetailsSheet by mutableStateOf(false)
    var showAddToPlaylistSheet by mutableStateOf(false)
    var menuTrack by mutableStateOf<Track?>(null)
    /**
     * Null when the menu was opened outside a playlist.
     */
    var menuContextPlaylistId by mutableStateOf<Long?>(null)
    var localDetailsMode by mutableStateOf(false)
    var localFilePathForDetails by mutableStateOf<String?>(null)
    val userPlaylists = mutableStateListOf<LocalPlaylist>()

    val lyricsLines = mutableStateListOf<LyricLine>()
    var plainLyrics by mutableStateOf<String?>(null)
    var lyricsMode by mutableStateOf(LyricsMode.NOT_FOUND)
    var lyricsLoading by mutableStateOf(false)
    val lyricSearchResults = mutableStateListOf<LrcLibResponse>()
    var lyricSearchFailed by mutableStateOf(false)
    var lyricsFontSize by mutableFloatStateOf(playerPrefs.lyricsFontSize)
    var lyricsAlignment by mutableStateOf(playerPrefs.lyricsAlignment)
    /**
     * Only loadLyrics sets this; a new call cancels the previous lookup.
     */
    private var lyricsJob: Job? = null

    val commentsList = mutableStateListOf<Comment>()
    val commentSort = MutableStateFlow("newest")
    var commentNextHref: String? = null
    var commentsLoading by mutableStateOf(false)
    val likedCommentIds = mutableStateListOf<Long>()

    /**
     * With no replay, tryEmit does not suspend; it succeeds while fewer than 8 values wait for
     * slow collectors, and a value sent while nobody collects is dropped.
     */
    private val _uiEvents = MutableSharedFlow<String>(extraBufferCapacity = 8)
    val uiEvents: SharedFlow<String> = _uiEvents

    /** Saves run one at a time, in the order they were asked for. */
    private val saveDispatcher = Dispatchers.IO.limitedParallelism(1)

    private val listener = object : Player.Listener {
        override fun onIsPlayingChanged(isPlaying: Boolean) {
            playing = isPlaying
        }

        override fun onPlaybackStateChanged(playbackState: Int) {
            // Loading is true only while buffering; any other state clears it.
            loading = playbackState == Player.STATE_BUFFERING
            // Duration is read only once the player is ready, since before that it is not known.
            if (playbackState == Player.STATE_READY) duration = player.duration
        }

        // The player moved on by itself (next track, repeat, a removed current track).
        override fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int) {
            // The player's index is used directly in _queue, so the two must hold the same order;
            // an index outside _queue is ignored.
            val track = _queue.getOrNull(player.currentMediaItemIndex) ?: return
            // A playlist change that leaves the same track playing, such as toggleShuffle
            // rebuilding the items around it, is not a new track, so no play count, history or
            // details load follows.
            if (reason == Player.MEDIA_ITEM_TRANSITION_REASON_PLAYLIST_CHANGED && track.id == currentTrack?.id) return
            currentQueueIndex = player.currentMediaItemIndex
            currentTrack = track
            MusicManager.setCurrentTrack(track)
            incrementPlayCount()
            viewModelScope.launch { addToHistoryOutsideRadio(track) }
            viewModelScope.launch { loadTrackDetails(track) }
            // Saves without the queue: a transition changes the position in the queue, not its
            // contents.
            saveStateAsync(false)
        }

        override fun onPlayerError(error: PlaybackException) {
            // The position is taken when the error arrives, before the recovery coroutine runs.
            currentPosition = player.currentPosition
            viewModelScope.launch { recoverFromPlayerError(this) }
        }
    }

    init {
        // MusicManager.init is called before the first read of player.
        MusicManager.init(application)
        player.addListener(listener)
        viewModelScope.launch {
            // The service may have kept playing while no screen was there.
            val playingTrack = MusicManager.currentTrack
            // A running session is adopted only when the player has an item and MusicManager knows
            // its track; otherwise the saved session is restored.
            if (player.currentMediaItem != null && playingTrack != null) {
                currentTrack = playingTrack
                playing = player.isPlaying
                // Shuffle lives in the queue's order, so it comes from the saved session; repeat from the player.
                shuffleEnabled = playerPrefs.lastShuffle
                // The player's repeat mode is read back into RepeatMode; assigning repeatMode
                // writes the same value to the player again.
                repeatMode = when (player.repeatMode) {
                    Player.REPEAT_MODE_ALL -> RepeatMode.ALL
                    Player.REPEAT_MODE_ONE -> RepeatMode.ONE
                    else -> RepeatMode.NONE
                }
                syncWithCurrentPlayback()
            } else {
                with(playerPrefs) { restoreSessionState(lastQueue, lastTrack, lastShuffle, lastRepeat, lastContext, lastPosition) }
            }
        }
        viewModelScope.launch { MusicManager.currentContext.collect(PlaybackContextCollector(this@PlayerViewModel)) }
        viewModelScope.launch { LikeRepository.likedTracks.collect(LikedStateCollector(this@PlayerViewModel)) }
        viewModelScope.launch { DownloadManager.database.downloadDao().getAllPlaylists().collect(PlaylistsCollector(this@PlayerViewModel)) }
        viewModelScope.launch { repostedIds().collect(RepostedTrackIdsCollector(this@PlayerViewModel)) }
    }

    /**
     * The player is held by MusicManager rather than by this view model, so the listener is
     * removed here to stop callbacks into a cleared view model.
     */
    override fun onCleared() {
        player.removeListener(listener)
    }

    fun getString(id: Int): String = context.getString(id)

    fun emitUiEvent(message: String) {
        _uiEvents.tryEmit(message)
    }

    /** Starts the playback service; a start refused while the app is in the background is skipped. */
    fun startServiceSafe(context: Context, intent: Intent) {
        // Starting a service while the app is in the background throws IllegalStateException on
        // newer Android versions; it is printed and the start is skipped.
        try {
            context.startService(intent)
        } catch (e: IllegalStateException) {
            e.printStackTrace()
        }
    }

    /** A downloaded [localPath] plays first, then the track's stream. */
    fun buildMediaItem(track: Track, artwork: Bitmap?, localPath: String?): MediaItem {
        val metadata = MediaMetadata.Builder()
            .setTitle(track.title)
            .setArtist(track.user?.username)
            .setArtworkUri(track.fullResArtwork?.let(Uri::parse))
        if (artwork != null) {
            // The bitmap is embedded as PNG bytes; the quality argument has no effect for lossless
            // PNG.
            val bytes = ByteArrayOutputStream().also { artwork.compress(Bitmap.CompressFormat.PNG, 100, it) }.toByteArray()
            metadata.setArtworkData(bytes, MediaMetadata.PICTURE_TYPE_FRONT_COVER)
        }
        return MediaItem.Builder()
            .setMediaId(track.id.toString())
            .setUri(localPath ?: track.streamUrl ?: "${playerPrefs.apiBaseUrl}tracks/${track.id}/stream")
            .setMediaMetadata(metadata.build())
            .build()
    }

    fun updateQueueState() {
        queueState = _queue.toList()
    }

    /** Saves the track, context, modes and position, and the queue too when [saveQueue]. */
    fun saveStateAsync(saveQueue: Boolean): Job {
        // Every value is read here on the calling thread before the launch, so the IO thread never
        // touches Compose state or the player, and later changes cannot leak into this save.
        val queue = if (saveQueue) _queue.toList() else null
        val track = currentTrack
        val context = currentContext
        val shuffle = shuffleEnabled
        val repeat = repeatMode
        val position = player.currentPosition
        // saveDispatcher runs one save at a time in launch order, so an older snapshot cannot
        // overwrite a newer one.
        return viewModelScope.launch(saveDispatcher) {
            if (queue != null) playerPrefs.lastQueue = queue
            playerPrefs.lastTrack = track
            playerPrefs.lastContext = context
            playerPrefs.lastShuffle = shuffle
            playerPrefs.lastRepeat = repeat
            playerPrefs.lastPosition = position
        }
    }

    /** Plays [tracks] from [index]; with shuffle on, that track comes first and the rest are shuffled. */
    fun playPlaylist(tracks: List<Track>, index: Int, context: PlaybackContext? = null) {
        // Both lists start from the given order; index must lie within tracks.
        _originalQueue.clear()
        _originalQueue.addAll(tracks)
        _queue.clear()
        _queue.addAll(tracks)
        var start = index
        // With shuffle on, the chosen track moves to the front: tracks [A, B, C, D] from index 2
        // become [C, then A, B, D shuffled], and playback starts at 0.
        if (shuffleEnabled) {
            shuffleAround(tracks[index])
            start = 0
        }
        updateQueueState()
        currentQueueIndex = start
        currentContext = context
        MusicManager.updateContext(context)
        // The new queue is saved before playback of the start track is launched.
        saveStateAsync(true)
        viewModelScope.launch { playTrackAtIndex(_queue[start], start, true) }
    }

    private fun shuffleAround(first: Track) {
        // Tracks are matched by id, so every other copy of the first track is dropped: [A, B, A]
        // around A gives [A, B].
        val rest = _queue.filter { it.id != first.id }.shuffled()
        _queue.clear()
        _queue.add(first)
        _queue.addAll(rest)
    }

    /** Shuffles around the current track, which keeps playing; turning it off restores the original order. */
    fun toggleShuffle() {
        shuffleEnabled = !shuffleEnabled
        val current = currentTrack
        if (!shuffleEnabled) {
            _queue.clear()
            // Turning shuffle off brings back the given order, including any moves made while
            // shuffle was off.
            _queue.addAll(_originalQueue)
        } else if (current != null) {
            shuffleAround(current)
        } else {
            _queue.shuffle()
        }
        // The current track is found by id; with no current track, or with it missing from the
        // restored order, this is -1 and the player is left unchanged.
        currentQueueIndex = _queue.indexOfFirst { it.id == current?.id }
        updateQueueState()
        // The player keeps its current item and gets the new order around it.
        val playingIndex = player.currentMediaItemIndex
        if (player.mediaItemCount > 0 && currentQueueIndex >= 0) {
            // The items after the playing one go first, so the indices below it stay valid for the
            // second removal, which drops [0, playingIndex). Player [A, B, C, D] playing C with
            // new queue [C, D, B, A]: remove 3 to 4 gives [A, B, C], remove 0 to 2 gives [C],
            // nothing is inserted before it, and [D, B, A] is appended.
            player.removeMediaItems(playingIndex + 1, player.mediaItemCount)
            player.removeMediaItems(0, playingIndex)
            // The rebuilt items carry no artwork and no local path, so they play from a stream
            // URL.
            player.addMediaItems(0, _queue.subList(0, currentQueueIndex).map { buildMediaItem(it, null, null) })
            player.addMediaItems(_queue.subList(currentQueueIndex + 1, _queue.size).map { buildMediaItem(it, null, null) })
        }
        saveStateAsync(true)
    }

    /** NONE, ALL, ONE, then NONE again. */
    fun toggleRepeatMode() {
        // Steps to the next RepeatMode entry in declaration order and wraps from the last one to
        // the first.
        repeatMode = RepeatMode.entries[(repeatMode.ordinal + 1) % RepeatMode.entries.size]
        saveStateAsync(false)
    }

    fun skipToQueueIndex(index: Int) {
        // index must be valid in _queue.
        currentQueueIndex = index
        viewModelScope.launch { playTrackAtIndex(_queue[index], index, true) }
    }

    fun removeFromQueue(index: Int) {
        val removed = _queue.removeAt(index)
        // Every track with the removed id leaves the original order, not just one copy.
        _originalQueue.removeAll { it.id == removed.id }
        // The player's item goes only when that index exists there, keeping the two lists aligned.
        if (index < player.mediaItemCount) player.removeMediaItem(index)
        // Recomputed because removing a row before the current one shifts it down; removing the
        // current track gives -1 unless another copy remains.
        currentQueueIndex = _queue.indexOfFirst { it.id == currentTrack?.id }
        updateQueueState()
        saveStateAsync(true)
    }

    /** Moves a queue row; without shuffle the new order is also the one to come back to. */
    fun moveQueueItem(from: Int, to: Int) {
        // to is the position after the removal, matching the player's moveMediaItem: [A, B, C]
        // moving 0 to 2 gives [B, C, A].
        _queue.add(to, _queue.removeAt(from))
        // With shuffle on, a move changes only the play order, and turning shuffle off discards
        // it.
        if (!shuffleEnabled) {
            _originalQueue.clear()
            _originalQueue.addAll(_queue)
        }
        if (from < player.mediaItemCount && to < player.mediaItemCount) player.moveMediaItem(from, to)
        currentQueueIndex = _queue.indexOfFirst { it.id == currentTrack?.id }
        updateQueueState()
        saveStateAsync(true)
    }

    fun seekTo(position: Long) {
        player.seekTo(position)
        // Set at once so the UI shows the target before the player reports it.
        currentPosition = position
    }

    /** Opens the options menu for [track]; [playlistId] is the playlist it was shown in, if any. */
    fun showTrackOptions(track: Track, playlistId: Long? = null) {
        menuTrack = track
        menuContextPlaylistId = playlistId
        showMenuSheet = true
    }

    suspend fun activateLocalDetailsMode(target: Track) {
        localDetailsMode = true
        loadLocalDetails(target)
    }

    fun addToPlaylist(playlistId: Long, track: Track) {
        viewModelScope.launch {
            addTrackToPlaylist(track, playlistId)
            addedToPlaylist()
        }
    }

    fun addTracksToPlaylist(playlistId: Long, tracks: List<Track>) {
        viewModelScope.launch {
            addTracksToPlaylistBulk(tracks, playlistId)
            addedToPlaylist()
        }
    }

    private fun addedToPlaylist() {
        showAddToPlaylistSheet = false
        // Closes the sheet and reports success after either single or bulk add.
        emitUiEvent(getString(R.string.success_generic))
    }

    /** The ids of the tracks the signed-in user reposted; a guest has none. */
    private fun repostedIds(): Flow<Set<Long>> = flow {
        // For a guest the flow ends without emitting, so the collector never runs.
        if (playerPrefs.authToken == null) return@flow
        val ids = try {
            // One request for up to 200 reposts; reposts without a track are skipped.
            api.getUserReposts(api.getMe().id, 200).collection.mapNotNull { it.track?.id }.toSet()
        } catch (e: Exception) {
            e.printStackTrace()
            // A failure also ends the flow without emitting.
            return@flow
        }
        emit(ids)
    }

    /** Marks which of [comments] the user liked. */
    suspend fun checkCommentLikesStatus(trackId: Long, comments: List<Comment>) {
        val liked = LikeRepository.likedCommentIds()
        // Ids are appended without clearing the list first, so ids from earlier calls stay.
        likedCommentIds.addAll(comments.map { it.id }.filter { it in liked })
    }

    /** Looks [track] up on LrcLib and shows the result of that title, else the first: its synced lines, else its plain text. */
    fun loadLyrics(track: Track) {
        lyricsJob?.cancel()
        // The old lines and text are cleared before the lookup, so the previous track's lyrics do
        // not show while loading.
        lyricsLines.clear()
        plainLyrics = null
        lyricsLoading = true
        lyricsJob = viewModelScope.launch {
            val found = try {
                // The query is title, a space, then username, with nulls as empty: "Night Drive"
                // with no user gives "Night Drive ".
                val results = LrcLibClient.api.searchLyrics("${track.title ?: ""} ${track.user?.username ?: ""}")
                // An exact title match, ignoring case, wins; otherwise the first result; an empty
                // list gives null.
                results.firstOrNull { it.trackName.equals(track.title, ignoreCase = true) } ?: results.firstOrNull()
            } catch (e: Exception) {
                e.printStackTrace()
                // Any failure counts as no result, so showLyrics shows NOT_FOUND.
                null
            }
            showLyrics(found)
        }
    }

    private fun showLyrics(result: LrcLibResponse?) {
        lyricsLines.clear()
        val synced = result?.syncedLyrics?.let(::parseLrc).orEmpty()
        // Timed lines win over plain text; a result whose synced text has no stamped lines falls
        // back to its plain text.
        if (synced.isNotEmpty()) return applyLyrics(synced)
        plainLyrics = result?.plainLyrics
        lyricsMode = if (plainLyrics != null) LyricsMode.PLAIN else LyricsMode.NOT_FOUND
        finishLyricsLoading()
    }

    /** LRC text to timed lines; each line lasts until the next one starts. */
    private fun parseLrc(lrc: String): List<LyricLine> {
        // Only lines starting with a [minutes:seconds] stamp are kept: "[01:23.45] Hello" gives
        // 60000 + 23450 = 83450 ms and "Hello"; a tag such as "[ar:Name]" fails the pattern and is
        // dropped.
        val timed = lrc.lines().mapNotNull { line ->
            Regex("""^\[(\d+):(\d+(?:\.\d+)?)](.*)""").find(line.trim())?.let { m ->
                m.groupValues[1].toLong() * 60_000 + (m.groupValues[2].toDouble() * 1000).toLong() to m.groupValues[3].trim()
            }
        }.sortedBy { it.first }
        // Each line ends where the next begins and the last never ends: starts 0, 5000, 9000 give
        // ends 5000, 9000 and Long.MAX_VALUE; two lines with the same start leave the first with
        // zero length.
        return timed.mapIndexed { i, (start, text) -> LyricLine(text, start, timed.getOrNull(i + 1)?.first ?: Long.MAX_VALUE) }
    }

    /** Searches LrcLib for [query]; the results are listed to choose from. */
    fun searchLyricsManual(query: String) {
        lyricSearchResults.clear()
        lyricSearchFailed = false
        lyricsLoading = true
        // The previous results and failure flag are cleared before the search runs on the IO
        // dispatcher.
        viewModelScope.launch(Dispatchers.IO) { runLyricsSearch(query) }
    }

    fun applyManualLyrics(results: List<LrcLibResponse>) {
        addLyricSearchResults(results)
        finishLyricsSearch()
    }

    /** Ends a search that failed and shows the failure. */
    fun showManualLyricsFailure() {
        finishLyricsSearch()
        // Set after finishLyricsSearch runs, so the failure shows once the search has ended.
        lyricSearchFailed = true
    }

    fun selectLyricResult(result: LrcLibResponse) = showLyrics(result)

    fun updateLyricsFontSize(size: Float) {
        lyricsFontSize = size
        // Persisted on the calling thread as well as shown.
        playerPrefs.lyricsFontSize = size
    }

    fun updateLyricsAlignment(alignment: LyricsAlignment) {
        lyricsAlignment = alignment
        playerPrefs.lyricsAlignment = alignment
    }
}
