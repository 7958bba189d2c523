/*
 * Adapts a per-item grid span function to the index-based form, passing the span scope through
 * unchanged.
 */
package com.prinetra.kittytune.ui.library

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope

private class OptionsItemSpanAdapter(
    private val span: Function2<LazyGridItemSpanScope, DockOptionItem, GridItemSpan>,
    private val items: List<Any?>,
) : Function2<LazyGridItemSpanScope, Int, GridItemSpan> {
    override fun invoke(
        scope: LazyGridItemSpanScope,
        index: Int,
    ): GridItemSpan {
        // An entry that is not a DockOptionItem throws ClassCastException here.
        val item: DockOptionItem = items[index] as DockOptionItem
        return span(scope, item)
    }
}
