/*
 * Returns the key function's result for items[index], given a list index.
 */
package com.prinetra.kittytune.ui.player.lyrics

internal class PlainLyricsKeyItems(private val key: (Any?) -> Any?, private val items: List<Any?>) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        return key(items[index])
    }
}
