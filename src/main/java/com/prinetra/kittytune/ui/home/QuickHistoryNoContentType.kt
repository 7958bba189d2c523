package com.prinetra.kittytune.ui.home

import com.prinetra.kittytune.data.local.HistoryItem

// Content type used when history items declare none
internal object QuickHistoryNoContentType : Function1<HistoryItem, Nothing?> {
    /**
     * Returning null puts every history item in one shared content type.
     */
    override fun invoke(item: HistoryItem): Nothing? = null
}
