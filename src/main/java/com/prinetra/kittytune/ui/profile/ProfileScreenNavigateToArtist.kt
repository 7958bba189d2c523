/*
 * Callback that navigates to a route made of "profile:" and the artist id, for example
 * "profile:42".
 */
package com.prinetra.kittytune.ui.profile

import com.prinetra.kittytune.domain.User

private class ProfileScreenNavigateToArtist(
    private val onNavigate: (String) -> Unit,
    private val artist: User,
) : () -> Unit {
    override fun invoke() = onNavigate("profile:${artist.id}")
}
