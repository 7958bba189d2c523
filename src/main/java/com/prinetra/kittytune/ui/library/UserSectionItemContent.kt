/*
 * Shows the avatar of the user at the given index as one lazy list item; the class has the
 * item-content lambda type, so it can be passed where that lambda is expected.
 */
package com.prinetra.kittytune.ui.library

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.prinetra.kittytune.domain.User

private class UserSectionItemContent(
    private val items: List<User>,
) : @Composable LazyItemScope.(index: Int) -> Unit {
    @Composable
    override fun invoke(
        scope: LazyItemScope,
        index: Int
    ) {
        val user = items[index]
        AvatarItem(user.avatarUrl)
    }
}
