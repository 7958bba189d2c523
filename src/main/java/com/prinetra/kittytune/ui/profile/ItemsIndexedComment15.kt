/*
 * Renders the comment at a lazy list index with UserCommentItem; tapping the row asks the player
 * view model to play from that comment.
 */
package com.prinetra.kittytune.ui.profile

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.prinetra.kittytune.domain.Comment
import com.prinetra.kittytune.ui.player.PlayerViewModel

class ItemsIndexedComment15(
    private val items: List<Comment>,
    private val playerViewModel: PlayerViewModel
) : @Composable LazyItemScope.(Int) -> Unit {
    @Composable
    override fun invoke(
        scope: LazyItemScope, index: Int
    ) {
        val comment = items[index]
        // The click lambda captures this row's comment, so each row passes its own comment to
        // playFromComment.
        UserCommentItem(
            comment = comment,
            onClick = { playerViewModel.playFromComment(comment) }
        )
    }
}
