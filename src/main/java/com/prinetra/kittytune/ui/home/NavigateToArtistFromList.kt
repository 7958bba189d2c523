/*
 * Navigates to "profile:" plus the artist id when invoked, the same route NavigateToArtistAction
 * builds.
 */
package com.prinetra.kittytune.ui.home

import com.prinetra.kittytune.domain.User

class NavigateToArtistFromList(
    private val onNavigate: (String) -> Unit,
    private val artist: User
) : Function0<Unit> {
    override fun invoke() {
        onNavigate("profile:${artist.id}")
    }
}
