/*
 * Builds each lazy-list item key by passing the index and its palette group to key.
 */
package com.prinetra.kittytune.ui.profile

internal class SeedPaletteItemKey(
    private val key: (Int, Any?) -> Any?,
    private val items: List<SeedColorGroup>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = key(index, items[index])
}
