package com.prinetra.kittytune.ui.track

/**
 * Adapts a key taking index and item into an index-only lookup.
 */
fun TrackListKey(
    key: (Int, Any?) -> Any?,
    items: List<Any?>,
): (Int) -> Any? = { index -> key(index, items[index]) }
