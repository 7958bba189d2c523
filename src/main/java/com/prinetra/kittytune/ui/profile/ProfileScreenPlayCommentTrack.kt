/*
 * Callback that plays the comment's track alone, as a one-item playlist starting at index 0. It
 * does nothing when the comment has no track.
 */
package com.prinetra.kittytune.ui.profile

import com.prinetra.kittytune.domain.Comment
import com.prinetra.kittytune.ui.player.PlayerViewModel

private class ProfileScreenPlayCommentTrack(
    private val comment: Comment,
    private val playerViewModel: PlayerViewModel,
) : () -> Unit {
    override fun invoke() {
        comment.track?.let { playerViewModel.playPlaylist(listOf(it), 0) }
    }
}
