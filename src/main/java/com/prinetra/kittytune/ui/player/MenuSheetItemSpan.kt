package com.prinetra.kittytune.ui.player

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope

class MenuSheetItemSpan(
    val span: (LazyGridItemSpanScope, Any?) -> GridItemSpan,
    val items: List<Any?>
) : ((LazyGridItemSpanScope, Int) -> GridItemSpan) {
    /**
     * Looks up the item so span is decided per item; an index outside items throws.
     */
    override fun invoke(p1: LazyGridItemSpanScope, p2: Int): GridItemSpan {
        return span.invoke(
            p1,
            items.get(p2)
        )
    }
}
