/*
 * Returns the content type that contentType gives for the user at a given lazy list index.
 */
package com.prinetra.kittytune.ui.profile

import com.prinetra.kittytune.domain.User

class ItemsContentType(
    private val contentType: (User) -> Any?,
    private val items: List<User>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        return contentType(items[index])
    }
}
