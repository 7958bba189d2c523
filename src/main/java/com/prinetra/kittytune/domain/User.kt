/*
 * A user as Gson reads it, with avatar_url and likes_count mapped to camel-case properties.
 */
package com.prinetra.kittytune.domain

import com.google.gson.annotations.SerializedName

data class User(
    val id: Long,
    val username: String?,
    @SerializedName("avatar_url") val avatarUrl: String? = null,
    @SerializedName("likes_count") val likesCount: Int = 0,
)
