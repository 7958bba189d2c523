/*
 * Reads liked tracks, stored as one JSON array under the "tracks" key, and liked comment ids,
 * stored as a string set. likedTracks is a cold flow: each collector registers a preference
 * listener, first gets the current list, then gets a new list whenever that key changes, and the
 * listener is unregistered when collection stops.
 */
package com.prinetra.kittytune.data

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson
import com.prinetra.kittytune.domain.Track
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.withContext

/** The tracks and comments the user liked, kept locally in the app's preferences. */
object LikeRepository {
    private val gson = Gson()
    private val prefs: SharedPreferences get() = DownloadManager.context.getSharedPreferences("likes", Context.MODE_PRIVATE)

    /**
     * A missing key gives an empty list.
     */
    private fun tracks(prefs: SharedPreferences): List<Track> =
        prefs.getString("tracks", null)?.let { gson.fromJson(it, Array<Track>::class.java).toList() } ?: emptyList()

    /** The liked tracks, sent again whenever they change. */
    val likedTracks: Flow<List<Track>>
        get() = callbackFlow {
            val prefs = prefs
            // trySend is used because the listener callback cannot suspend.
            val listener = SharedPreferences.OnSharedPreferenceChangeListener { p, key -> if (key == "tracks") trySend(tracks(p)) }
            prefs.registerOnSharedPreferenceChangeListener(listener)
            send(tracks(prefs))
            awaitClose { prefs.unregisterOnSharedPreferenceChangeListener(listener) }
        }

    suspend fun isTrackLiked(id: Long): Boolean = withContext(Dispatchers.IO) { tracks(prefs).any { it.id == id } }

    suspend fun likedCommentIds(): Set<Long> =
        withContext(Dispatchers.IO) { prefs.getStringSet("comments", emptySet())!!.map { it.toLong() }.toSet() }
}
