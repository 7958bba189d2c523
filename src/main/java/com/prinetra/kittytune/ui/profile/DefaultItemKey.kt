/*
 * An item-key function that returns null for every item.
 */
package com.prinetra.kittytune.ui.profile

private object DefaultItemKey : (Any?) -> Any? {
    override fun invoke(index: Any?): Any? = null
}
