/*
 * When invoked, navigates to the artist's profile route, so an artist id of 42 gives profile:42.
 */
package com.prinetra.kittytune.ui.home

import com.prinetra.kittytune.domain.User

internal class ArtistProfileClick(
    private val onNavigate: Function1<String, Unit>,
    private val artist: User
) : Function0<Unit> {
    override fun invoke() = onNavigate.invoke("profile:" + artist.id)
}
