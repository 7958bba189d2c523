/*
 * Calls the extractor's fetchPage from a suspend function, on the caller's dispatcher.
 */
package com.prinetra.kittytune.ui.player

import org.schabi.newpipe.extractor.playlist.PlaylistExtractor

suspend fun playlistExtractorFetchPage(extractor: PlaylistExtractor) { extractor.fetchPage() }
