/*
 * Maps a row index to a content type by applying contentType to items[index].
 */
package com.prinetra.kittytune.ui.home

class ItemContentTypeSelector(
    private val contentType: Function1<Any?, Any?>,
    private val items: List<Any?>
) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? {
        return contentType.invoke(items[index])
    }
}
