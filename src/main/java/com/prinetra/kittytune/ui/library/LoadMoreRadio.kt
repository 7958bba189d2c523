/*
 * Exposes the radio view model's suspending loadMore as a top-level function.
 */
package com.prinetra.kittytune.ui.library

suspend fun loadMoreRadio(youtubeRadioViewModel: YoutubeRadioViewModel) = youtubeRadioViewModel.loadMore()
