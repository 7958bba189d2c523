/*
 * Animates a lazy list back to its first item.
 */
package com.prinetra.kittytune.ui.profile

import androidx.compose.foundation.lazy.LazyListState

private suspend fun scrollChatToTop(listState: LazyListState) {
    listState.animateScrollToItem(0)
}
