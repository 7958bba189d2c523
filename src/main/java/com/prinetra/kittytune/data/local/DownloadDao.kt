/*
 * Room queries over the tracks, playlists and playlist_tracks tables. Flow queries emit again
 * whenever their tables change; suspend queries run once per call.
 */
package com.prinetra.kittytune.data.local

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import kotlinx.coroutines.flow.Flow

@Dao
interface DownloadDao {
    @Query("SELECT * FROM tracks WHERE id = :id")
    suspend fun getTrack(id: Long): LocalTrack?

    @Query("SELECT * FROM tracks")
    fun getAllTracks(): Flow<List<LocalTrack>>

    /**
     * A track counts as downloaded when its audio path is not empty, which matches LocalTrack's
     * empty-string default.
     */
    @Query("SELECT * FROM tracks WHERE localAudioPath != ''")
    fun getDownloadedTracks(): Flow<List<LocalTrack>>

    /**
     * REPLACE overwrites the whole row that has the same id, so any field not set on the passed
     * object is lost.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertTrack(track: LocalTrack)

    @Update
    suspend fun updateTrack(track: LocalTrack)

    @Query("DELETE FROM tracks WHERE id = :id")
    suspend fun deleteTrack(id: Long)

    /**
     * Tracks linked to no playlist at all.
     */
    @Query("SELECT * FROM tracks WHERE id NOT IN (SELECT trackId FROM playlist_tracks)")
    suspend fun getOrphanTracksList(): List<LocalTrack>

    @Query("SELECT * FROM playlists")
    fun getAllPlaylists(): Flow<List<LocalPlaylist>>

    @Query("SELECT * FROM playlists WHERE id = :id")
    suspend fun getPlaylist(id: Long): LocalPlaylist?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertPlaylist(playlist: LocalPlaylist)

    @Update
    suspend fun updatePlaylist(playlist: LocalPlaylist)

    /**
     * Renames the playlist without touching its other columns.
     */
    @Query("UPDATE playlists SET title = :title WHERE id = :id")
    suspend fun updatePlaylistTitle(id: Long, title: String)

    @Query("DELETE FROM playlists WHERE id = :id")
    suspend fun deletePlaylist(id: Long)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertPlaylistTrackRef(ref: PlaylistTrackCrossRef)

    @Update
    suspend fun updatePlaylistTrackRef(ref: PlaylistTrackCrossRef)

    @Query("SELECT * FROM playlist_tracks WHERE playlistId = :playlistId AND trackId = :trackId")
    suspend fun getRef(playlistId: Long, trackId: Long): PlaylistTrackCrossRef?

    @Query("DELETE FROM playlist_tracks WHERE playlistId = :playlistId AND trackId = :trackId")
    suspend fun removeTrackFromPlaylist(playlistId: Long, trackId: Long)

    @Query("DELETE FROM playlist_tracks WHERE playlistId = :playlistId")
    suspend fun deletePlaylistRefs(playlistId: Long)

    @Query(
        "SELECT tracks.* FROM tracks INNER JOIN playlist_tracks ON tracks.id = playlist_tracks.trackId " +
            "WHERE playlist_tracks.playlistId = :playlistId ORDER BY playlist_tracks.addedAt"
    )
    /**
     * Ordered by when each track was added to this playlist, oldest first.
     */
    suspend fun getTracksForPlaylistSync(playlistId: Long): List<LocalTrack>
}
