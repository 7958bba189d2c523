/*
 * Wraps a DockOptionItem so that invoking this function runs the item's onClick handler.
 */
package com.prinetra.kittytune.ui.library

private class DockOptionClickAction(
    private val item: DockOptionItem,
) : Function0<Unit> {
    override fun invoke() {
        item.onClick()
    }
}
