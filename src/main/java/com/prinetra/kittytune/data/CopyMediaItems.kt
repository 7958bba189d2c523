/*
 * Returns a new mutable list holding the given media items in their original order.
 */
package com.prinetra.kittytune.data

import androidx.media3.common.MediaItem

internal suspend fun copyMediaItems(
    mediaItems: List<MediaItem>
): MutableList<MediaItem> {
    val result = mutableListOf<MediaItem>()
    for (item in mediaItems) {
        result.add(item)
    }
    return result
}
