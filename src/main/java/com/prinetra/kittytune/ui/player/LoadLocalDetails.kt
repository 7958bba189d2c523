/*
 * Finds a local file path for the details sheet, then hides the menu sheet and shows the details
 * sheet.
 */
package com.prinetra.kittytune.ui.player

import com.prinetra.kittytune.R
import com.prinetra.kittytune.data.DownloadManager
import com.prinetra.kittytune.domain.Track

suspend fun PlayerViewModel.loadLocalDetails(
        target: Track
    ) {
        val dbTrack = DownloadManager.database.downloadDao().getTrack(target.id)
        val prefLocal = getString(R.string.prefix_local_file_marker)
        // The stored download path wins. Otherwise the description is used with the local-file
        // prefix removed. If both are missing, the path is null.
        localFilePathForDetails = dbTrack?.localAudioPath ?: target.description?.removePrefix(prefLocal); showMenuSheet = false; showDetailsSheet = true
    }
