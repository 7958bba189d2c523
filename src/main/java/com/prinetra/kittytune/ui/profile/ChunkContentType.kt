/*
 * Wraps a per-chunk content-type function so that it is looked up by list index.
 */
package com.prinetra.kittytune.ui.profile

private class ChunkContentType(
    private val contentType: (TimelineChunk) -> Any?,
    private val items: List<TimelineChunk>,
) : (Int) -> Any? { override fun invoke(index: Int): Any? = contentType(items[index]) }
