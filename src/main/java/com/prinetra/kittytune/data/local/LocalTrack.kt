package com.prinetra.kittytune.data.local

import androidx.room.Entity
import androidx.room.PrimaryKey

/** A track of the library; empty paths mean it is not downloaded. */
@Entity(tableName = "tracks")
data class LocalTrack(
    @PrimaryKey val id: Long,
    val title: String,
    val artist: String,
    val artworkUrl: String?,
    val durationMs: Long,
    val localAudioPath: String = "",
    val localArtworkPath: String = "",
    val userAvatarUrl: String? = null,
)
