package com.prinetra.kittytune.data.local

import androidx.room.Entity

/** Links a track to a playlist; the playlist lists its tracks by [addedAt]. */
@Entity(tableName = "playlist_tracks", primaryKeys = ["playlistId", "trackId"])
data class PlaylistTrackCrossRef(
    val playlistId: Long,
    val trackId: Long,
    val addedAt: Long = System.currentTimeMillis(),
)
