/*
 * Maps an index to the content type computed from the item at that position.
 */
package com.prinetra.kittytune.ui.library

private class UserSectionItemContentType(
    private val contentType: (Any) -> Any?,
    private val items: List<Any>
) : (Int) -> Any? {
    override fun invoke(index: Int) = contentType(items[index])
}
