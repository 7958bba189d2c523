package com.prinetra.kittytune.ui.home

import com.prinetra.kittytune.domain.Track

// Content type used when tracks declare none
internal object TrackNoContentType : Function1<Track, Nothing?> {
    /**
     * Returning null puts every track in one shared content type.
     */
    override fun invoke(item: Track): Nothing? = null
}
