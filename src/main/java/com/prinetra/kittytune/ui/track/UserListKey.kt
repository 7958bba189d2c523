package com.prinetra.kittytune.ui.track

/**
 * Passes each index and its item from items to key.
 */
fun UserListKey(
    key: (Int, Any?) -> Any?,
    items: List<Any?>,
): (Int) -> Any? = { index -> key(index, items[index]) }
