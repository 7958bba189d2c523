/*
 * Maps a list index to a content type by applying contentType to items[index].
 */
package com.prinetra.kittytune.ui.profile

class Items6ContentType<T>(
    private val contentType: (T) -> Any?,
    private val items: List<T?>,
) : (Int) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(index: Int): Any? = contentType(items[index] as T)
}
