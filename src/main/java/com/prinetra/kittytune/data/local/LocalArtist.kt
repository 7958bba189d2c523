package com.prinetra.kittytune.data.local

/** An artist kept in the library. */
data class LocalArtist(
    val id: Long,
)
