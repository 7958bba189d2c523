/*
 * Delegates straight to the YouTube recommendation fetch for the seed track.
 */
package com.prinetra.kittytune.ui.home

import com.prinetra.kittytune.domain.Track

internal suspend fun relatedYTDef(model: HomeViewModel, seedTrack: Track): List<Track> {
    return fetchYoutubeRecommendations(seedTrack)
}
