/*
 * Replaces the YouTube search results with mappedTracks and returns false when mappedTracks is
 * empty.
 */
package com.prinetra.kittytune.ui.home

import com.prinetra.kittytune.domain.Track

fun HomeViewModel.replaceYoutubeResults(mappedTracks: List<Track>): Boolean {
    searchResultsYoutube.clear()
    return searchResultsYoutube.addAll(mappedTracks)
}
