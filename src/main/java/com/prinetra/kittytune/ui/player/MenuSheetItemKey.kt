/*
 * Maps an index to a lazy-list key by applying key to the item there.
 */
package com.prinetra.kittytune.ui.player

class MenuSheetItemKey(
    val key: (Any?) -> Any,
    val items: List<Any?>
) : ((Int) -> Any) {
    override fun invoke(index: Int): Any {
        return key.invoke(items.get(index))
    }
}
