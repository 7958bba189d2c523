package com.prinetra.kittytune.ui.player

// Lambda wrapper classes for queue actions
private class SkipToQueueItemAction(
    private val viewModel: PlayerViewModel,
    private val index: Int
) {
    /**
     * The index is fixed when the action is built, not when it runs.
     */
    fun invoke() {
        viewModel.skipToQueueIndex(index)
    }
}
