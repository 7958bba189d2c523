/*
 * Routes a tapped chat item by its runtime type: a track plays as a one-track queue, a playlist
 * opens its detail route, and a user opens a profile by id.
 */
package com.prinetra.kittytune.ui.profile

import com.prinetra.kittytune.domain.Playlist
import com.prinetra.kittytune.domain.Track
import com.prinetra.kittytune.domain.User
import com.prinetra.kittytune.ui.player.PlayerViewModel

internal class ChatItemClickHandler(
    private val playerViewModel: PlayerViewModel,
    private val onNavigate: (String) -> Unit,
    private val onProfileClick: (String) -> Unit
) : (Any) -> Unit {
    override fun invoke(item: Any) {
        // Any other type falls through and nothing happens.
        when (item) {
            is Track -> playerViewModel.playPlaylist(listOf(item), 0)
            is Playlist -> onNavigate("playlist_detail/${item.id}")
            is User -> onProfileClick(item.id.toString())
        }
    }
}
