/*
 * Looks up the rankings group at an index and returns the content type that contentType gives for
 * it.
 */
package com.prinetra.kittytune.ui.home

class ArtistRankItemContentTypeAt(
    private val contentType: (List<ArtistRanking>) -> Any?,
    private val items: List<List<ArtistRanking>>
) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? {
        return contentType(items[index])
    }
}
