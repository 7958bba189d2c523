/*
 * A single shared function that returns null for whatever item it gets.
 */
package com.prinetra.kittytune.ui.home

object NewReleasesItemsNullKey : (Any?) -> Any? {
    override fun invoke(item: Any?): Any? = null
}
