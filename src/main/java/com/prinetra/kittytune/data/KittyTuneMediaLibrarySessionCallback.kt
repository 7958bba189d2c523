/*
 * Answers media browser requests for the player's library session. onGetLibraryRoot hands out one
 * of two root ids, and onGetChildren runs on IO. For the library root it fills a list through
 * addLibraryContent, for the suggestions root it maps related tracks, and for any other id it
 * looks up a playlist cached in this instance. Picked items get stream URIs in withStreamUris
 * before onAddMediaItems returns them or onSetMediaItems plays them. The playlist cache is private
 * and written only by playlistToMediaItem, so a playlist can be browsed only after that method has
 * run for it.
 */
package com.prinetra.kittytune.data

import android.content.Context
import android.net.Uri
import androidx.media3.common.MediaItem
import androidx.media3.common.MediaMetadata
import androidx.media3.session.LibraryResult
import androidx.media3.session.MediaLibraryService.LibraryParams
import androidx.media3.session.MediaLibraryService.MediaLibrarySession
import androidx.media3.session.MediaSession
import com.google.common.collect.ImmutableList
import com.google.common.util.concurrent.Futures
import com.google.common.util.concurrent.ListenableFuture
import com.prinetra.kittytune.data.local.PlayerPreferences
import com.prinetra.kittytune.data.network.RetrofitClient
import com.prinetra.kittytune.data.network.SoundCloudApi
import com.prinetra.kittytune.domain.Playlist
import com.prinetra.kittytune.domain.Track
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.guava.future

/**
 * The library that media browsers (cars, watches, other apps) see: at the root the signed-in user's
 * created then liked playlists, each holding its tracks; as suggestions, tracks related to the liked
 * ones. Items a browser picks are set on the player, prepared and played.
 */
class KittyTuneMediaLibrarySessionCallback(context: Context) : MediaLibrarySession.Callback {
    val api: SoundCloudApi = RetrofitClient.create(context)
    private val prefs = PlayerPreferences(context)
    /**
     * With the Main dispatcher, the futures of onAddMediaItems and onSetMediaItems run on the main
     * thread, so setAndPlayMediaItems drives the player there; onGetChildren switches to IO.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    /** The playlists listed so far, by media id, for their children. */
    private val playlists = ConcurrentHashMap<String, Playlist>()

    suspend fun hydrateChunk(chunk: List<Track>): List<Track> = hydrateBatch(chunk, this)

    fun playlistToMediaItem(playlist: Playlist): MediaItem {
        // The "playlist:" prefix keeps playlist ids apart from track ids, which are bare numbers,
        // and from the two root ids.
        val mediaId = "playlist:${playlist.id}"
        playlists[mediaId] = playlist
        return browsable(mediaId, playlist.title, playlist.user?.username, playlist.fullResArtwork, MediaMetadata.MEDIA_TYPE_PLAYLIST)
    }

    /**
     * Browsable but not playable: browsers open it to list its children instead of playing it.
     */
    private fun browsable(mediaId: String, title: String?, artist: String?, artwork: String?, type: Int): MediaItem =
        MediaItem.Builder()
            .setMediaId(mediaId)
            .setMediaMetadata(
                MediaMetadata.Builder()
                    .setTitle(title)
                    .setArtist(artist)
                    .setArtworkUri(artwork?.let(Uri::parse))
                    .setIsBrowsable(true)
                    .setIsPlayable(false)
                    .setMediaType(type)
                    .build()
            )
            .build()

    /**
     * A playable leaf whose media id is the bare track id; the URI falls back to the API stream
     * endpoint, like downloads do.
     */
    private fun trackToMediaItem(track: Track): MediaItem =
        MediaItem.Builder()
            .setMediaId(track.id.toString())
            .setUri(track.streamUrl ?: "${prefs.apiBaseUrl}tracks/${track.id}/stream")
            .setMediaMetadata(
                MediaMetadata.Builder()
                    .setTitle(track.title)
                    .setArtist(track.user?.username)
                    .setArtworkUri(track.fullResArtwork?.let(Uri::parse))
                    .setIsBrowsable(false)
                    .setIsPlayable(true)
                    .setMediaType(MediaMetadata.MEDIA_TYPE_MUSIC)
                    .build()
            )
            .build()

    /** The suggestions root when the browser asks for suggestions, else the library root. */
    override fun onGetLibraryRoot(
        session: MediaLibrarySession,
        browser: MediaSession.ControllerInfo,
        params: LibraryParams?
    ): ListenableFuture<LibraryResult<MediaItem>> {
        // Comparing with true also covers null params, which select the library root.
        val root = if (params?.isSuggested == true) RECOMMENDATIONS_ID else ROOT_ID
        return Futures.immediateFuture(LibraryResult.ofItem(browsable(root, null, null, null, MediaMetadata.MEDIA_TYPE_FOLDER_MIXED), params))
    }

    /**
     * page and pageSize are not used, so every child is returned in one list.
     */
    override fun onGetChildren(
        session: MediaLibrarySession,
        browser: MediaSession.ControllerInfo,
        parentId: String,
        page: Int,
        pageSize: Int,
        params: LibraryParams?
    ): ListenableFuture<LibraryResult<ImmutableList<MediaItem>>> = scope.future(Dispatchers.IO) {
        // Any other parent id, including a playlist not cached in this instance, ends the future
        // with a bad-value error instead of a list.
        val items: List<MediaItem> = when (parentId) {
            // coroutineScope returns only after every coroutine that addLibraryContent starts in
            // it has finished, so the list is complete when it is returned.
            ROOT_ID -> mutableListOf<MediaItem>().also { coroutineScope { addLibraryContent(this@KittyTuneMediaLibrarySessionCallback, api.getMe(), it) } }
            RECOMMENDATIONS_ID -> recommendations().map(::trackToMediaItem)
            else -> playlistTracks(playlists[parentId] ?: return@future LibraryResult.ofError(LibraryResult.RESULT_ERROR_BAD_VALUE)).map(::trackToMediaItem)
        }
        LibraryResult.ofItemList(items, params)
    }

    /** Tracks related to the first five liked ones, without repeats. */
    private suspend fun recommendations(): List<Track> = coroutineScope {
        // Only the first five liked tracks, in their stored order, seed the suggestions; fewer
        // likes mean fewer seeds.
        val seeds = LikeRepository.likedTracks.first().take(5)
        // When several seeds share a related track, distinctBy keeps its first occurrence.
        deferredRecommendations(seeds, this@KittyTuneMediaLibrarySessionCallback).awaitAll().flatten().distinctBy { it.id }
    }

    /** The playlist's tracks in order; the ones the API sent without details are fetched by id. */
    private suspend fun playlistTracks(playlist: Playlist): List<Track> {
        val tracks = playlist.tracks.orEmpty()
        val hydrated = mutableMapOf<Long, Track>()
        // Only tracks without a title are fetched, in chunks of 50; for example, 120 such tracks
        // make chunks of 50, 50 and 20.
        hydrateTracksSafe(tracks.filter { it.title == null }.chunked(50), this, hydrated)
        // Playlist order is kept, and a track that has no entry in hydrated keeps the version the
        // playlist sent.
        return tracks.map { hydrated[it.id] ?: it }
    }

    /**
     * Only fills in URIs and returns the items; nothing is prepared or played here.
     */
    override fun onAddMediaItems(
        mediaSession: MediaSession,
        controller: MediaSession.ControllerInfo,
        mediaItems: MutableList<MediaItem>
    ): ListenableFuture<MutableList<MediaItem>> = scope.future { copyMediaItems(withStreamUris(mediaItems)) }

    /** A browser's items come without their URI; each gets the stream the app plays. */
    private fun withStreamUris(mediaItems: List<MediaItem>): List<MediaItem> = mediaItems.map { item ->
        if (item.localConfiguration != null) item
        else item.buildUpon().setUri("${prefs.apiBaseUrl}tracks/${item.mediaId}/stream").build()
    }

    /** Sets, prepares and plays the picked items; the session then sets the same items again. */
    override fun onSetMediaItems(
        mediaSession: MediaSession,
        controller: MediaSession.ControllerInfo,
        mediaItems: MutableList<MediaItem>,
        startIndex: Int,
        startPositionMs: Long
    ): ListenableFuture<MediaSession.MediaItemsWithStartPosition> = scope.future {
        val items = copyMediaItems(withStreamUris(mediaItems))
        // The start index is passed on, but the requested start position is not;
        // setAndPlayMediaItems always starts at 0.
        setAndPlayMediaItems(mediaSession, Triple(items, startIndex, startPositionMs))
        // The returned position is also 0, which matches the player that has already started,
        // whatever startPositionMs asked for.
        MediaSession.MediaItemsWithStartPosition(items, startIndex, 0L)
    }

    /**
     * Neither root id has the "playlist:" prefix, so they never collide with cached playlist ids
     * in onGetChildren.
     */
    private companion object {
        const val ROOT_ID = "root"
        const val RECOMMENDATIONS_ID = "recommendations"
    }
}
