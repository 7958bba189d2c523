package com.prinetra.kittytune.ui.home

import com.prinetra.kittytune.domain.User

/**
 * Represents an artist in a ranking.
 *
 * @param user The ranked user.
 * @param score The artist's ranking score.
 * @param rank The position in the ranking.
 */
data class ArtistRanking(
    val user: User,
    val score: Long,
    val rank: Int
)
