package com.prinetra.kittytune.data

/** What was played and opened, kept in the library database. */
object HistoryRepository {
    suspend fun removeFromHistory(id: Long) {
        DownloadManager.database.historyDao().delete(id)
    }

    /** The last track played or playlist opened, or null. */
    suspend fun latest() = DownloadManager.database.historyDao().latest()
}
