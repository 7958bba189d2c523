/*
 * Appends LRCLIB search results to lyricSearchResults without clearing earlier entries.
 */
package com.prinetra.kittytune.ui.player

import com.prinetra.kittytune.data.network.LrcLibResponse

internal fun PlayerViewModel.addLyricSearchResults(results: List<LrcLibResponse>) = lyricSearchResults.addAll(results)
