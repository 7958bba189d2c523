/*
 * A playlist or album as Gson reads it from the API, with snake_case fields mapped by
 * SerializedName.
 */
package com.prinetra.kittytune.domain

import com.google.gson.annotations.SerializedName

data class Playlist(
    val id: Long,
    val title: String?,
    @SerializedName("artwork_url") val artworkUrl: String? = null,
    val user: User? = null,
    val tracks: List<Track>? = null,
    @SerializedName("track_count") val trackCount: Int = 0,
    val viewType: String? = null,
    val description: String? = null,
    @SerializedName("permalink_url") val permalinkUrl: String? = null,
    @SerializedName("is_album") val isAlbum: Boolean = false,
) {
    /**
     * Swaps "-large" for "-t500x500" in the artwork URL; no artwork stays null.
     */
    val fullResArtwork: String? get() = artworkUrl?.replace("-large", "-t500x500")
}
