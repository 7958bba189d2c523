/*
 * Maps an Int index to the key computed from the item there.
 */
package com.prinetra.kittytune.ui.profile

private class ItemKeyByIndex(
    private val key: (Any?) -> Any,
    private val items: List<Any?>
) : (Any?) -> Any {
    override fun invoke(index: Any?): Any {
        return key(items[index as Int])
    }
}
