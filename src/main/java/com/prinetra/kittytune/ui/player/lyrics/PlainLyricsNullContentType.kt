/*
 * Content-type function that returns null for every item it receives.
 */
package com.prinetra.kittytune.ui.player.lyrics

internal object PlainLyricsNullContentType : (Any?) -> Nothing? {
    override fun invoke(item: Any?): Nothing? = null
}
