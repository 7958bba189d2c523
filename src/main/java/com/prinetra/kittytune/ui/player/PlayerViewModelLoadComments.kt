/*
 * Loads a first or next comments page, appends unseen comments and syncs their likes.
 */
package com.prinetra.kittytune.ui.player

import com.prinetra.kittytune.domain.Track

internal suspend fun PlayerViewModel.loadComments(refresh: Boolean, track: Track) {
    // A refresh starts the list, the liked ids and the next link anew.
    if (refresh) {
        commentsLoading = true
        commentsList.clear()
        likedCommentIds.clear()
        commentNextHref = null
    }
    try {
        // Paging needs commentNextHref from an earlier response; if it is null, the throw lands in
        // the catch.
        val response = if (refresh) api.getTrackComments(track.id, threaded = 1, filterReplies = 1, sort = commentSort.value) else api.getCommentsNextPage(commentNextHref!!)
        commentNextHref = response.next_href
        // With ids 5 and 6 fetched and 5 already listed, only 6 is added.
        val newComments = response.collection.filter { new -> commentsList.none { it.id == new.id } }
        commentsList.addAll(newComments)
        // Sync comment likes
        checkCommentLikesStatus(track.id, newComments)
    } catch (e: Exception) { e.printStackTrace() } finally { commentsLoading = false }
}
