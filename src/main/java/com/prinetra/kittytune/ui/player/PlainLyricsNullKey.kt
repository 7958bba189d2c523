/*
 * Key function that returns null for every item it is given.
 */
package com.prinetra.kittytune.ui.player

class PlainLyricsNullKey() : (Any?) -> Nothing? {
    override fun invoke(item: Any?): Nothing? {
        return null
    }
}
