/*
 * Lets one list hold both artists and playlists, each with a timestamp.
 */
package com.prinetra.kittytune.ui.library

import com.prinetra.kittytune.data.local.LocalArtist
import com.prinetra.kittytune.domain.Playlist

/**
 * Each subclass passes its own timestamp to the base, so reading timestamp works on any item.
 */
sealed class LibraryItem(open val timestamp: Long) {
    data class ArtistItem(val artist: LocalArtist, override val timestamp: Long) : LibraryItem(timestamp)
    data class PlaylistItem(val playlist: Playlist, override val timestamp: Long) : LibraryItem(timestamp)
}
