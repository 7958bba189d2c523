package com.prinetra.kittytune.ui.home

import com.prinetra.kittytune.domain.User

// Content type used when artists declare none
internal object ArtistNoContentType : Function1<User, Nothing?> {
    /**
     * Returning null puts every artist in one shared content type.
     */
    override fun invoke(item: User): Nothing? = null
}
