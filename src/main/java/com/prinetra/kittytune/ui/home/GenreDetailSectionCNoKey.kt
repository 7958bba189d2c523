/*
 * Returns null for every item; the Nothing? type allows no other result.
 */
package com.prinetra.kittytune.ui.home

object GenreDetailSectionCNoKey : (Any) -> Nothing? {
    override fun invoke(item: Any): Nothing? {
        return null
    }
}
