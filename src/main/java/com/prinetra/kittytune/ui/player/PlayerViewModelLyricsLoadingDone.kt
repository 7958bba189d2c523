/*
 * Clears the view model's lyricsLoading flag, ending the lyrics loading state.
 */
package com.prinetra.kittytune.ui.player

internal fun PlayerViewModel.finishLyricsSearch() { lyricsLoading = false }
