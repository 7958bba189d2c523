/*
 * Room row for a saved playlist; addedAt is taken when each object is constructed, not set by a
 * database default.
 */
package com.prinetra.kittytune.data.local

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "playlists")
data class LocalPlaylist(
    @PrimaryKey val id: Long,
    val title: String,
    val artist: String? = null,
    val artworkUrl: String = "",
    val localCoverPath: String? = null,
    val trackCount: Int = 0,
    val isAlbum: Boolean = false,
    val isUserCreated: Boolean = false,
    val permalinkUrl: String? = null,
    val addedAt: Long = System.currentTimeMillis(),
)
