/*
 * Animates the pager to the given page and suspends until the scroll finishes.
 */
package com.prinetra.kittytune.ui.track

import androidx.compose.foundation.pager.PagerState

suspend fun scrollToPage(pagerState: PagerState, index: Int) {
    pagerState.animateScrollToPage(index)
}
