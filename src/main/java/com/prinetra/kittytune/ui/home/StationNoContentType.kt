package com.prinetra.kittytune.ui.home

import com.prinetra.kittytune.domain.Playlist

// Content type used when stations declare none
internal object StationNoContentType : Function1<Playlist, Nothing?> {
    /**
     * Returning null puts every station in one shared content type.
     */
    override fun invoke(item: Playlist): Nothing? = null
}
