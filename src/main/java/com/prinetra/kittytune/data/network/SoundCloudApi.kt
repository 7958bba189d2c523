/*
 * Declares the SoundCloud endpoints as Retrofit suspend functions; relative paths are joined to
 * the base URL the client was built with, and Gson maps each reply onto the domain types. Lists
 * arrive as pages holding a collection and a next_href, and the @Url methods fetch such a next
 * page by its full address.
 */
package com.prinetra.kittytune.data.network

import com.prinetra.kittytune.domain.BasicTrackCollection
import com.prinetra.kittytune.domain.CommentCollection
import com.prinetra.kittytune.domain.Conversation
import com.prinetra.kittytune.domain.Playlist
import com.prinetra.kittytune.domain.PlaylistLikeItem
import com.prinetra.kittytune.domain.StreamItem
import com.prinetra.kittytune.domain.Track
import com.prinetra.kittytune.domain.User
import com.prinetra.kittytune.domain.UserCollection
import com.prinetra.kittytune.domain.UserPlaylistsResponse
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url

interface SoundCloudApi {
    @GET("search/tracks")
    suspend fun searchTracks(@Query("q") query: String, @Query("limit") limit: Int): BasicTrackCollection<Track>

    @GET("search/users")
    suspend fun searchUsers(@Query("q") query: String, @Query("limit") limit: Int): UserCollection

    @GET("search/playlists")
    suspend fun searchPlaylists(@Query("q") query: String, @Query("limit") limit: Int): UserPlaylistsResponse

    @GET("search/albums")
    suspend fun searchAlbums(@Query("q") query: String, @Query("limit") limit: Int): UserPlaylistsResponse

    /**
     * Answers for whatever token the client attaches; HomeViewModel uses the returned id to ask
     * for that user's track likes.
     */
    @GET("me")
    suspend fun getMe(): User

    @GET("users/{id}")
    suspend fun getUser(@Path("id") userId: Long): User

    /**
     * ids goes out as a single query value exactly as given, so combining several ids into one
     * string is left to the caller.
     */
    @GET("tracks")
    suspend fun getTracksByIds(@Query("ids") ids: String): List<Track>

    @GET("tracks/{id}/related")
    suspend fun getRelatedTracks(@Path("id") trackId: Long, @Query("limit") limit: Int): BasicTrackCollection<Track>

    /**
     * Both values go out unchanged; HomeViewModel sends kind "trending" and a genre built as
     * "soundcloud:genres:" plus the lowercased, hyphenated name, so "Hip Hop" becomes
     * "soundcloud:genres:hip-hop".
     */
    @GET("charts")
    suspend fun getCharts(@Query("kind") kind: String, @Query("genre") genre: String): BasicTrackCollection<StreamItem>

    @GET("stream")
    suspend fun getMyStream(@Query("limit") limit: Int): BasicTrackCollection<StreamItem>

    @GET("tracks/{id}/comments")
    suspend fun getTrackComments(
        @Path("id") trackId: Long,
        @Query("threaded") threaded: Int,
        @Query("filter_replies") filterReplies: Int,
        @Query("sort") sort: String,
    ): CommentCollection

    @GET
    suspend fun getCommentsNextPage(@Url nextHref: String): CommentCollection

    @GET("users/{id}/toptracks")
    suspend fun getUserTopTracks(@Path("id") userId: Long): BasicTrackCollection<Track>

    @GET("users/{id}/reposts")
    suspend fun getUserReposts(@Path("id") userId: Long, @Query("limit") limit: Int): BasicTrackCollection<StreamItem>

    @GET("users/{id}/track_likes")
    suspend fun getUserTrackLikes(@Path("id") userId: Long, @Query("limit") limit: Int): BasicTrackCollection<StreamItem>

    @GET
    suspend fun getTrackLikesNextPage(@Url nextHref: String): BasicTrackCollection<StreamItem>

    @GET("users/{id}/playlist_likes")
    suspend fun getUserPlaylistLikes(@Path("id") userId: Long, @Query("limit") limit: Int): BasicTrackCollection<PlaylistLikeItem>

    /**
     * limit defaults to 50 here and in getUserAlbums when the caller leaves it out.
     */
    @GET("users/{id}/playlists_without_albums")
    suspend fun getUserCreatedPlaylists(@Path("id") userId: Long, @Query("limit") limit: Int = 50): UserPlaylistsResponse

    @GET("users/{id}/albums")
    suspend fun getUserAlbums(@Path("id") userId: Long, @Query("limit") limit: Int = 50): UserPlaylistsResponse

    @GET("users/{id}/comments")
    suspend fun getUserComments(@Path("id") userId: Long, @Query("limit") limit: Int): CommentCollection

    /**
     * Reuses the generic page type, so each entry carries only the string id of Conversation.
     */
    @GET("users/{id}/conversations")
    suspend fun getConversations(@Path("id") userId: Long): BasicTrackCollection<Conversation>

    @GET("playlists/{id}/likers")
    suspend fun getPlaylistLikers(@Path("id") playlistId: Long, @Query("limit") limit: Int): UserCollection

    @GET("playlists/{id}/reposters")
    suspend fun getPlaylistReposters(@Path("id") playlistId: Long, @Query("limit") limit: Int): UserCollection

    @GET("users/{id}/tracks")
    suspend fun getUserTracks(@Path("id") userId: Long, @Query("limit") limit: Int): BasicTrackCollection<Track>

    @GET
    suspend fun getTracksNextPage(@Url nextHref: String): BasicTrackCollection<Track>

    /**
     * The user id completes the path segment, so user 42 yields
     * stations/soundcloud:artist-stations:42; the reply is read as a Playlist.
     */
    @GET("stations/soundcloud:artist-stations:{id}")
    suspend fun getArtistStation(@Path("id") userId: Long): Playlist
}
