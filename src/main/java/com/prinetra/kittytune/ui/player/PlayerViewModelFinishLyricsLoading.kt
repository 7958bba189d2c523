/*
 * Clears the lyrics loading flag without touching lines or mode.
 */
package com.prinetra.kittytune.ui.player

internal fun PlayerViewModel.finishLyricsLoading() { lyricsLoading = false }
