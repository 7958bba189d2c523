/*
 * Click handler that adds either a list of tracks or one track to the given playlist through the
 * view model.
 */
package com.prinetra.kittytune.ui.player

import com.prinetra.kittytune.data.local.LocalPlaylist
import com.prinetra.kittytune.domain.Track

internal class AddToPlaylistClickAction(
    val bulkTracks: List<Track>?,
    val viewModel: PlayerViewModel,
    val playlist: LocalPlaylist,
    val singleTrack: Track?
) : (() -> Unit) {
    override fun invoke() {
        // A non-null bulk list wins even when singleTrack is also set, and when both are null the
        // click does nothing.
        if (bulkTracks != null) viewModel.addTracksToPlaylist(
            playlist.id,
            bulkTracks
        ) else if (singleTrack != null) viewModel.addToPlaylist(
            playlist.id,
            singleTrack
        )
    }
}
