/*
 * Gives every playlist a null content type, so all cards share one type.
 */
package com.prinetra.kittytune.ui.home

import com.prinetra.kittytune.domain.Playlist

object PlaylistNullContentType : Function1<Playlist, Nothing?> {
    override fun invoke(item: Playlist): Nothing? = null
}
