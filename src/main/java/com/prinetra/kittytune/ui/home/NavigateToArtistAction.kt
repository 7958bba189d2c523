/*
 * When invoked, navigates to the route "profile:" followed by the artist's id.
 */
package com.prinetra.kittytune.ui.home

import com.prinetra.kittytune.domain.User

class NavigateToArtistAction(
    private val onNavigate: (String) -> Unit,
    private val artist: User
) : Function0<Unit> {
    override fun invoke() {
        onNavigate("profile:${artist.id}")
    }
}
