/*
 * Calls the given load-more callback directly from a suspending context.
 */
package com.prinetra.kittytune.ui.track

suspend fun loadMore(onLoadMore: () -> Unit) {
    onLoadMore()
}
