package com.prinetra.kittytune.data

import com.prinetra.kittytune.R
import com.prinetra.kittytune.data.local.HistoryItem
import com.prinetra.kittytune.domain.Track

/** What was played and opened, kept in the library database. */
object HistoryRepository {
    /** Puts [track] first in the history; playing it again moves it up. */
    suspend fun addToHistory(track: Track) {
        val title = track.title ?: DownloadManager.context.getString(R.string.untitled_track)
        DownloadManager.database.historyDao().insert(HistoryItem(track.id, title, track.user?.username, track.fullResArtwork, System.currentTimeMillis()))
    }

    suspend fun removeFromHistory(id: Long) {
        DownloadManager.database.historyDao().delete(id)
    }

    /** The last track played or playlist opened, or null. */
    suspend fun latest() = DownloadManager.database.historyDao().latest()
}
