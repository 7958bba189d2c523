/*
 * Gives null as the content type for every item passed in.
 */
package com.prinetra.kittytune.ui.home

object NullContentType : Function1<Any?, Void?> {
    override fun invoke(item: Any?): Void? {
        return null
    }
}
