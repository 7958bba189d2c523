package com.prinetra.kittytune.ui.track

// Every row shares the same (null) content type
fun TrackListContentType(items: List<Any?>): (Int) -> Any? = { index ->
    items[index]
    null
}
