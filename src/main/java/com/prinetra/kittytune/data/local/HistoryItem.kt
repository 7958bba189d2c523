package com.prinetra.kittytune.data.local

import androidx.room.Entity
import androidx.room.PrimaryKey

/** A played track or opened playlist, newest [timestamp] first. */
@Entity(tableName = "history")
data class HistoryItem(
    @PrimaryKey val id: Long,
    val title: String,
    val subtitle: String?,
    val artworkUrl: String?,
    val timestamp: Long,
)
