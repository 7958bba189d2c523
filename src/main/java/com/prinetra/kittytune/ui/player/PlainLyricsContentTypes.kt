/*
 * Adapts a function from item to content type into a lookup by index over a fixed list.
 */
package com.prinetra.kittytune.ui.player

class PlainLyricsContentTypes(
    private val contentType: (Any?) -> Any?,
    private val items: List<Any?>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        return contentType(items[index])
    }
}
