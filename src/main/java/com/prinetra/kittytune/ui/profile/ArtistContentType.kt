/*
 * Turns a per-artist content-type function into one looked up by position, reading items[index] on
 * each call.
 */
package com.prinetra.kittytune.ui.profile

import com.prinetra.kittytune.data.local.TopArtistResult

private class ArtistContentType(
    private val contentType: (TopArtistResult) -> Any?,
    private val items: List<TopArtistResult>,
) : (Int) -> Any? { override fun invoke(index: Int): Any? = contentType(items[index]) }
