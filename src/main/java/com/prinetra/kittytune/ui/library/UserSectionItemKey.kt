/*
 * Maps an index to the key computed from the item at that position.
 */
package com.prinetra.kittytune.ui.library

private class UserSectionItemKey(
    private val key: (Any) -> Any,
    private val items: List<Any>
) : (Int) -> Any {
    override fun invoke(index: Int) = key(items[index])
}
