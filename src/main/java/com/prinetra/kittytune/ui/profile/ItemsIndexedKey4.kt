/*
 * Builds a list item key by giving the key function the index and the track at that index.
 */
package com.prinetra.kittytune.ui.profile

import com.prinetra.kittytune.domain.Track

class ItemsIndexedKey4(
    private val key: (Int, Track) -> Any,
    private val items: List<Track>
) : (Int) -> Any {
    override fun invoke(index: Int): Any {
        return key(index, items[index])
    }
}
