/*
 * Adapts a per-artist key function to a lookup by list position, where an out-of-range index
 * throws.
 */
package com.prinetra.kittytune.ui.profile

import com.prinetra.kittytune.data.local.TopArtistResult

private class ArtistItemKey(
    private val key: (TopArtistResult) -> Any,
    private val items: List<TopArtistResult>,
) : (Int) -> Any { override fun invoke(index: Int): Any = key(items[index]) }
