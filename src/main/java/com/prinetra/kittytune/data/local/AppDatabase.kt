/*
 * Room database of the library: tracks, playlists, their track links and history, at schema
 * version 1 with no exported schema.
 */
package com.prinetra.kittytune.data.local

import androidx.room.Database
import androidx.room.RoomDatabase

@Database(
    entities = [LocalTrack::class, LocalPlaylist::class, PlaylistTrackCrossRef::class, HistoryItem::class],
    version = 1,
    exportSchema = false
)
abstract class AppDatabase : RoomDatabase() {
    abstract fun downloadDao(): DownloadDao
    abstract fun historyDao(): HistoryDao
}
