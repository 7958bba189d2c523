/*
 * Adapts a per-item content-type function to index lookups by casting the list entry at that index
 * to DockOptionItem.
 */
package com.prinetra.kittytune.ui.library

private class OptionsItemContentTypeAdapter(
    private val contentType: Function1<DockOptionItem, Any?>,
    private val items: List<Any?>,
) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? {
        val item: DockOptionItem = items[index] as DockOptionItem
        return contentType(item)
    }
}
