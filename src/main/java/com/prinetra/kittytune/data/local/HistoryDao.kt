/*
 * Room access to the history table: replacing inserts, deletes by id and the newest entry.
 */
package com.prinetra.kittytune.data.local

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface HistoryDao {
    /**
     * Replacing on the same id moves a replayed item to its new timestamp.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(item: HistoryItem)

    @Query("DELETE FROM history WHERE id = :id")
    suspend fun delete(id: Long)

    @Query("SELECT * FROM history ORDER BY timestamp DESC LIMIT 1")
    suspend fun latest(): HistoryItem?
}
