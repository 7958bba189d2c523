/*
 * Looks up the rankings group at an index and returns the key that the key function gives for it.
 */
package com.prinetra.kittytune.ui.home

class ArtistRankItemKeyAt(
    private val key: (List<ArtistRanking>) -> Any,
    private val items: List<List<ArtistRanking>>
) : Function1<Int, Any> {
    override fun invoke(index: Int): Any {
        return key(items[index])
    }
}
