/*
 * Asks the API for up to 20 tracks related to a seed track.
 */
package com.prinetra.kittytune.ui.home

import com.prinetra.kittytune.domain.Track

/**
 * Any exception yields an empty list, so failure and no results look the same.
 */
internal suspend fun HomeViewModel.loadRelatedTracks(seed: Track): List<Track> =
    try { api.getRelatedTracks(seed.id, 20).collection }
    catch (_: Exception) { emptyList() }
