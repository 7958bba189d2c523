/*
 * Turns a key function of index and item into an index-only key function.
 */
package com.prinetra.kittytune.ui.track

class PlaylistItemKey(
    private val key: (index: Int, item: Any?) -> Any,
    private val items: List<Any?>,
) : ((Int) -> Any) {
    override fun invoke(index: Int) =
        key(index, items[index])
}
