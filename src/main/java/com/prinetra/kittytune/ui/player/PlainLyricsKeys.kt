/*
 * Adapts a function from item to key into a lookup by index over a fixed list.
 */
package com.prinetra.kittytune.ui.player

class PlainLyricsKeys(
    private val key: (Any?) -> Any?,
    private val items: List<Any?>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        return key(items[index])
    }
}
