/*
 * Stores a new playlist row through the shared download database's DAO.
 */
package com.prinetra.kittytune.data

import com.prinetra.kittytune.data.local.LocalPlaylist

suspend fun createUserPlaylist(playlist: LocalPlaylist) {
    DownloadManager.database.downloadDao().insertPlaylist(playlist)
}
