package com.prinetra.kittytune.ui.profile

/**
 * The index must lie within items, or the lookup throws.
 */
private class ProfileScreenRepostContentType(
    private val items: List<Any?>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        // The item is only looked up; every entry shares the default (null) content type.
        items[index]
        return null
    }
}
