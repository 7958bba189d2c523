/*
 * Adapts a two-argument key function into an index-only key lookup over items.
 */
package com.prinetra.kittytune.ui.player.lyrics

class SyncedLyricsItemKey(
    private val key: (index: Int, item: Any?) -> Any,
    private val items: List<LyricLine>
) : (Int) -> Any {
    override fun invoke(index: Int): Any = key(index, items[index])
}
