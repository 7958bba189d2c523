package com.prinetra.kittytune.ui.home

class ItemKeySelector(
    private val key: Function1<Any?, Any?>,
    private val items: List<Any?>
) : Function1<Int, Any?> {
    /**
     * Turns a per-item key function into a per-index one. The index must lie inside items.
     */
    override fun invoke(index: Int): Any? {
        return key.invoke(items[index])
    }
}
