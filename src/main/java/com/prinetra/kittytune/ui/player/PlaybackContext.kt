package com.prinetra.kittytune.ui.player

/**
 * Where the queue comes from: its [title], the [navigationId] that opens it ("downloads",
 * "local_playlist:ID", "station:ID", "yt_radio:URL" and so on), its artwork and subtitle.
 */
data class PlaybackContext(
    val title: String,
    val navigationId: String,
    val imageUrl: String?,
    val subtitle: String?,
    val isUserCreated: Boolean,
)
