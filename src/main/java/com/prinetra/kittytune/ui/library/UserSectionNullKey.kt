package com.prinetra.kittytune.ui.library

/** Default content type for the user row items: always `null`. */
private object UserSectionNullKey : (Any) -> Nothing? {
    /**
     * Ignores the item, so every row gets the same content type.
     */
    override fun invoke(item: Any) = null
}
