/*
 * Returns the list key that key computes for the user at the given index.
 */
package com.prinetra.kittytune.ui.profile

import com.prinetra.kittytune.domain.User

class ItemsKey(
    private val key: (User) -> Any,
    private val items: List<User>
) : (Int) -> Any {
    override fun invoke(index: Int): Any {
        return key(items[index])
    }
}
