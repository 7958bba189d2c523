/*
 * Turns an index into a lazy-list key by passing both the index and the playlist at that index to
 * key.
 */
package com.prinetra.kittytune.ui.player

import com.prinetra.kittytune.data.local.LocalPlaylist

class AddToPlaylistItemKey(
    val key: (Int, Any?) -> Any,
    val items: List<LocalPlaylist>
) : ((Int) -> Any) {
    override fun invoke(index: Int): Any {
        return key.invoke(
            index,
            items.get(index)
        )
    }
}
