/*
 * Content-type lookup that returns null for every index, though the list read still throws on an
 * out-of-range index.
 */
package com.prinetra.kittytune.ui.player

import com.prinetra.kittytune.data.local.LocalPlaylist

class AddToPlaylistItemType(
    val items: List<LocalPlaylist>
) : ((Int) -> Any?) {
    override fun invoke(index: Int): Any? {
        items[index]
        return null
    }
}
