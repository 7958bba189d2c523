/*
 * A user key function that returns null for every user.
 */
package com.prinetra.kittytune.ui.home

import com.prinetra.kittytune.domain.User

object NullArtistItemKey : (User) -> Any?  {
    override fun invoke(user: User) = null
}
