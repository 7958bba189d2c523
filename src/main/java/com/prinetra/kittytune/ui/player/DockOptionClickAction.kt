package com.prinetra.kittytune.ui.player

internal class DockOptionClickAction(
    val item: DockOptionItem
) : (() -> Unit) {
    /**
     * The item's handler is read at click time, not at construction.
     */
    override fun invoke() {
        item.onClick()
    }
}
