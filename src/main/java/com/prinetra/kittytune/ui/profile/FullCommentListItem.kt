/*
 * Renders one comment row in a lazy list, asks the profile view model for more comments as the row
 * nears the end, and plays the comment's track when it is tapped.
 */
package com.prinetra.kittytune.ui.profile

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import com.prinetra.kittytune.domain.Comment
import com.prinetra.kittytune.ui.player.PlayerViewModel

private class FullCommentListItem(
    private val items: List<Comment>,
    private val comments: List<Comment>,
    private val profileViewModel: ProfileViewModel,
    private val playerViewModel: PlayerViewModel,
) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        val comment = items[index]
        // Pagination starts within the last five comments. For example, with 20 comments, indices
        // 15 to 19 trigger it. The loading flag keeps a second request from starting while one is
        // in flight.
        if (index >= comments.size - 5 && !profileViewModel.isCommentsLoadingMore) {
            LaunchedEffect(Unit) { profileViewModel.loadMoreUserComments() }
        }
        UserCommentItem(
            comment,
            onClick = {
                comment.track?.let { track ->
                    if (comment.trackTimestamp != null && comment.trackTimestamp > 0) {
                        // A positive timestamp starts playback at that position. A null or zero
                        // timestamp plays the track from the start as a one-item playlist.
                        playerViewModel.playTrackAtPosition(track, comment.trackTimestamp)
                    } else {
                        playerViewModel.playPlaylist(listOf(track), 0)
                    }
                }
            },
        )
    }
}
