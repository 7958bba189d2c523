/*
 * A content type function that ignores its argument and returns null for every item.
 */
package com.prinetra.kittytune.ui.profile

object ItemsNullContentType : (Any?) -> Nothing? {
    override fun invoke(item: Any?): Nothing? {
        return null
    }
}
