/*
 * Adapts a per-track key function so that a key is found by list position.
 */
package com.prinetra.kittytune.ui.profile

import com.prinetra.kittytune.data.local.TopTrackResult

private class TrackItemKey(
    private val key: (TopTrackResult) -> Any,
    private val items: List<TopTrackResult>,
) : (Int) -> Any { override fun invoke(index: Int): Any = key(items[index]) }
