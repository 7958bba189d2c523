/*
 * Loads a user's profile sections concurrently and fills the view model's lists from the results.
 * All eight loaders start as async jobs in the given scope and are then awaited in a fixed order.
 * Each list is cleared just before it is refilled. Albums and created playlists are both split on
 * isAlbum.
 */
package com.prinetra.kittytune.ui.profile

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

suspend fun ProfileViewModel.loadProfile(scope: CoroutineScope, userId: Long) {
    // Every job starts before the first await, so the requests overlap instead of running one
    // after another.
    val popDeferred = scope.async { loadProfileTopTracks(userId) }
    val tracksDeferred = scope.async { loadAllTracks(userId) }
    val repostsDeferred = scope.async { loadProfileReposts(userId) }
    val commentsResponseDeferred = scope.async { loadProfileComments(userId) }
    val albumsDeferred = scope.async { loadProfileAlbums(userId) }
    val playDeferred = scope.async { loadProfileCreatedPlaylists(userId) }
    val likesDeferred = scope.async { loadProfileLikes(userId) }
    val simDeferred = scope.async { loadSimilarUsers(userId) }

    popularTracks.clear(); popularTracks.addAll(popDeferred.await())
    allTracks.clear(); allTracks.addAll(tracksDeferred.await())
    repostedTracks.clear(); repostedTracks.addAll(repostsDeferred.await())

    val albumsResult = albumsDeferred.await()
    val playResult = playDeferred.await()

    albums.clear(); albums.addAll(albumsResult.filter { it.isAlbum })
    playlists.clear(); playlists.addAll(playResult.filter { !it.isAlbum })

    likedTracks.clear(); likedTracks.addAll(likesDeferred.await())
    similarArtists.clear(); similarArtists.addAll(simDeferred.await())

    // This list is cleared even when the response is null, so old comments never remain;
    // commentsNextUrl then keeps its previous value.
    userComments.clear()
    val commentResponse = commentsResponseDeferred.await()
    if (commentResponse != null) {
        // Only keep comments that are attached to a track
        userComments.addAll(commentResponse.collection.filter { it.track != null })

        commentsNextUrl = commentResponse.next_href
    }
}
