/*
 * Key function that ignores its argument and always returns null.
 */
package com.prinetra.kittytune.ui.library

private object NullItemKey : Function1<Any?, Any?> {
    override fun invoke(item: Any?): Any? {
        return null
    }
}
