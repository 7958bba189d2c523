/*
 * Gives every rankings group a null content type, so all groups share one type.
 */
package com.prinetra.kittytune.ui.home

object ArtistRankNullContentType : Function1<List<ArtistRanking>, Nothing?> {
    override fun invoke(item: List<ArtistRanking>): Nothing? = null
}
