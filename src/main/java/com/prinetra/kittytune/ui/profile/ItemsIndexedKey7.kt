/*
 * Gives key both the index and the track at that index, and returns the key it produces.
 */
package com.prinetra.kittytune.ui.profile

import com.prinetra.kittytune.domain.Track

class ItemsIndexedKey7(
    private val key: (Int, Track) -> Any,
    private val items: List<Track>
) : (Int) -> Any {
    override fun invoke(index: Int): Any {
        return key(index, items[index])
    }
}
