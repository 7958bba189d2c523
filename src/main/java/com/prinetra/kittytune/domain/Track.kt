package com.prinetra.kittytune.domain

import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName

/** Every field has a default, so Gson builds tracks through the no-argument constructor and keeps [source]. */
data class Track(
    val id: Long = 0,
    val title: String? = null,
    @SerializedName("artwork_url") val artworkUrl: String? = null,
    val duration: Long? = null,
    val user: User? = null,
    @SerializedName("stream_url") val streamUrl: String? = null,
    val source: String? = "soundcloud",
    @SerializedName("permalink_url") val permalinkUrl: String? = null,
    val description: String? = null,
    val media: JsonObject? = null,
    val genre: String? = null,
) {
    /** SoundCloud serves "-large" artwork; "-t500x500" is the same image at full size. */
    val fullResArtwork: String? get() = artworkUrl?.replace("-large", "-t500x500")

    val durationMs: Long? get() = duration
}
