package com.prinetra.kittytune.ui.player

import com.prinetra.kittytune.data.local.LocalPlaylist

class AddToPlaylistItemType(
    val items: List<LocalPlaylist>
) : ((Int) -> Any?) {
    override fun invoke(p1: Int): Any? {
        // Rows share a null content type; this read still throws when out of range.
        items[p1]
        return null
    }
}
