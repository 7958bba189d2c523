/*
 * Builds each item's key by passing its index and track to the given key function.
 */
package com.prinetra.kittytune.ui.player

import com.prinetra.kittytune.domain.Track

private class QueueItemKey(
    private val key: (Int, Track) -> Any,
    private val items: List<Track>
) : (Int) -> Any {
    override fun invoke(index: Int): Any = key(index, items[index])
}
