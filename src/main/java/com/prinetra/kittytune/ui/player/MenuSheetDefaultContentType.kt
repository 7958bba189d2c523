/*
 * Singleton content-type function that returns null for any item, so all items share one content
 * type.
 */
package com.prinetra.kittytune.ui.player

class MenuSheetDefaultContentType : ((Any?) -> Any?) {
    companion object {
        val INSTANCE: MenuSheetDefaultContentType = MenuSheetDefaultContentType()
    }
    override fun invoke(item: Any?): Any? {
        return null
    }
}
