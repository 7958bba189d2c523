/*
 * Maps a list index to a key by applying key to items[index].
 */
package com.prinetra.kittytune.ui.profile

class Items6Key<T>(
    private val key: (T) -> Any?,
    private val items: List<T?>,
) : (Int) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(index: Int): Any? = key(items[index] as T)
}
