/*
 * Function that returns null for any item, ignoring its argument.
 */
package com.prinetra.kittytune.ui.home

object NullItemKey : Function1<Any?, Any?> {
    override fun invoke(item: Any?): Any? {
        return null
    }
}
