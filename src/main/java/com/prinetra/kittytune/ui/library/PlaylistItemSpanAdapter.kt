/*
 * Adapts a per-item grid span function to index lookups, handing the unchanged span scope and the
 * Playlist at that index to span.
 */
package com.prinetra.kittytune.ui.library

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope
import com.prinetra.kittytune.domain.Playlist

private class PlaylistItemSpanAdapter(
    private val span: Function2<LazyGridItemSpanScope, Playlist, GridItemSpan>,
    private val items: List<Any?>,
) : Function2<LazyGridItemSpanScope, Int, GridItemSpan> {
    override fun invoke(
        scope: LazyGridItemSpanScope,
        index: Int,
    ): GridItemSpan {
        // An entry that is not a Playlist throws ClassCastException here.
        val item: Playlist = items[index] as Playlist
        return span(scope, item)
    }
}
