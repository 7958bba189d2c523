/*
 * Calls onLoadMore once on entering composition, not on each recomposition.
 */
package com.prinetra.kittytune.ui.track

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect

@Composable
fun LoadMoreEffect(onLoadMore: () -> Unit) {
    LaunchedEffect(Unit) { onLoadMore() }
}
