package com.prinetra.kittytune.ui.home

object GenreDetailSectionBNoKey : (Any) -> Nothing? {
    /**
     * Ignores its argument and always returns null, whatever it is.
     */
    override fun invoke(p1: Any): Nothing? {
        return null
    }
}
