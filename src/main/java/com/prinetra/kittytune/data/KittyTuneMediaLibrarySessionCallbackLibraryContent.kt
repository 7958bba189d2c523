/*
 * Fetches the user's created and liked playlists and appends each one as a media item to the given
 * list, with created playlists first and then liked ones.
 */
package com.prinetra.kittytune.data

import androidx.media3.common.MediaItem
import com.prinetra.kittytune.domain.User
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

suspend fun CoroutineScope.addLibraryContent(
    callback: KittyTuneMediaLibrarySessionCallback,
    me: User,
    items: MutableList<MediaItem>
) {
    // Both requests start before either is awaited, so they run at the same time; if either fails,
    // the await that reaches it throws.
    val createdDef = async { callback.api.getUserCreatedPlaylists(me.id, 50) }
    val likedDef = async { callback.api.getUserPlaylistLikes(me.id, 50) }

    val created = createdDef.await().collection
    val liked = likedDef.await().collection.map { it.playlist }

    for (p in created) {
        items.add(callback.playlistToMediaItem(p))
    }
    for (p in liked) {
        items.add(callback.playlistToMediaItem(p))
    }
}
