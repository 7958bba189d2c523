package com.prinetra.kittytune.domain

/** A page of the API: its items and the URL of the next page, if any. */
data class BasicTrackCollection<T>(
    val collection: List<T> = emptyList(),
    val next_href: String? = null,
)

data class UserCollection(
    val collection: List<User> = emptyList(),
    val next_href: String? = null,
)

data class UserPlaylistsResponse(
    val collection: List<Playlist> = emptyList(),
    val next_href: String? = null,
)

data class CommentCollection(
    val collection: List<Comment> = emptyList(),
    val next_href: String? = null,
)

/** An entry of a stream, a chart, reposts or likes: [type] is "track", "track-repost" and so on. */
data class StreamItem(
    val type: String? = null,
    val track: Track? = null,
)

data class PlaylistLikeItem(
    val playlist: Playlist,
)
