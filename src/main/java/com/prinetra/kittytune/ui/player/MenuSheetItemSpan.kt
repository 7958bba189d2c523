/*
 * Adapts a per-item span function into the index-based span lambda a lazy grid expects by looking
 * up the item at that index and passing the grid's span scope through. An index outside items
 * throws.
 */
package com.prinetra.kittytune.ui.player

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope

class MenuSheetItemSpan(
    val span: (LazyGridItemSpanScope, Any?) -> GridItemSpan,
    val items: List<Any?>
) : ((LazyGridItemSpanScope, Int) -> GridItemSpan) {
    override fun invoke(scope: LazyGridItemSpanScope, index: Int): GridItemSpan {
        return span.invoke(
            scope,
            items.get(index)
        )
    }
}
