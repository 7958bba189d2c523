/*
 * Turns a per-track content-type function into one looked up by position, reading items[index] on
 * each call.
 */
package com.prinetra.kittytune.ui.profile

import com.prinetra.kittytune.data.local.TopTrackResult

private class TrackContentType(
    private val contentType: (TopTrackResult) -> Any?,
    private val items: List<TopTrackResult>,
) : (Int) -> Any? { override fun invoke(index: Int): Any? = contentType(items[index]) }
