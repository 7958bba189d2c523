/*
 * Appends the given lines, switches lyrics to synced mode and ends loading.
 */
package com.prinetra.kittytune.ui.player

import com.prinetra.kittytune.ui.player.lyrics.LyricLine

internal fun PlayerViewModel.applyLyrics(lines: List<LyricLine>) {
    lyricsLines.addAll(lines)
    lyricsMode = LyricsMode.SYNCED
    lyricsLoading = false
}
