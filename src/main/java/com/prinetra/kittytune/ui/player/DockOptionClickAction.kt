/*
 * Click lambda that forwards to the dock option item's own onClick.
 */
package com.prinetra.kittytune.ui.player

import com.prinetra.kittytune.ui.library.DockOptionItem

internal class DockOptionClickAction(
    val item: DockOptionItem
) : (() -> Unit) {
    override fun invoke() {
        item.onClick()
    }
}
