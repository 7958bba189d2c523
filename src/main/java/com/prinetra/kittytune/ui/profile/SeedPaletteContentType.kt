/*
 * Reports no content type for any index, though out-of-range indexes still throw.
 */
package com.prinetra.kittytune.ui.profile

internal class SeedPaletteContentType(
    private val items: List<SeedColorGroup>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        items[index]
        // Тип содержимого не задан
        return null
    }
}
