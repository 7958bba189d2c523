package com.prinetra.kittytune.ui.player.lyrics

/**
 * Content-type lambda for a lazy list over these lyric lines.
 */
class SyncedLyricsContentType(private val items: List<LyricLine>) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        // Bounds-checks the index; every line shares the same (null) content type
        items[index]
        return null
    }
}
