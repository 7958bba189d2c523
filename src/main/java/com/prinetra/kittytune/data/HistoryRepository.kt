package com.prinetra.kittytune.data

/** What was played and opened, kept in the library database. */
object HistoryRepository {
    suspend fun removeFromHistory(id: Long) {
        DownloadManager.database.historyDao().delete(id)
    }
}
