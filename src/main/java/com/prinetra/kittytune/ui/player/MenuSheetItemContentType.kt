/*
 * Maps an index to a content type by applying contentType to the item at that index.
 */
package com.prinetra.kittytune.ui.player

class MenuSheetItemContentType(
    val contentType: (Any?) -> Any?,
    val items: List<Any?>
) : ((Int) -> Any?) {
    override fun invoke(index: Int): Any? {
        return contentType.invoke(items.get(index))
    }
}
