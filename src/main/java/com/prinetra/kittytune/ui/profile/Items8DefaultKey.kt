/*
 * Ignores its argument and always returns null as the key.
 */
package com.prinetra.kittytune.ui.profile

object Items8DefaultKey : (Any?) -> Any? {
    override fun invoke(item: Any?): Any? = null
}
