/*
 * Swaps two playlist entries by exchanging their addedAt values.
 */
package com.prinetra.kittytune.data

internal suspend fun DownloadManager.swapTrackOrder(playlistId: Long, trackId1: Long, trackId2: Long) {
    val dao = database.downloadDao()
    val ref1 = dao.getRef(playlistId, trackId1)
    val ref2 = dao.getRef(playlistId, trackId2)
    // If either entry is missing, nothing changes.
    if (ref1 != null && ref2 != null) {
        // Both copies read the original refs, so addedAt values of 10 and 20 become 20 and 10.
        dao.updatePlaylistTrackRef(ref1.copy(addedAt = ref2.addedAt))
        dao.updatePlaylistTrackRef(ref2.copy(addedAt = ref1.addedAt))
    }
}
