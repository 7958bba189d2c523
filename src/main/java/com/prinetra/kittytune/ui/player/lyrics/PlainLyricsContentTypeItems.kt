/*
 * Maps an index to the content type of items[index]; out-of-range indexes throw.
 */
package com.prinetra.kittytune.ui.player.lyrics

internal class PlainLyricsContentTypeItems(private val contentType: (Any?) -> Any?, private val items: List<Any?>) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        return contentType(items[index])
    }
}
