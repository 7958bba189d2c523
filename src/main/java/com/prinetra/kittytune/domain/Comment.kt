package com.prinetra.kittytune.domain

import com.google.gson.annotations.SerializedName

data class Comment(
    val id: Long = 0,
    val body: String? = null,
    val user: User? = null,
    val track: Track? = null,
    /** Where in the track the comment was left, in milliseconds. */
    @SerializedName("timestamp") val trackTimestamp: Long? = null,
)
