/*
 * Reads the track at each index, then gives every item a null content type.
 */
package com.prinetra.kittytune.ui.player

import com.prinetra.kittytune.domain.Track

private class QueueItemContentType(
    private val items: List<Track>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = items[index].let { null }
}
