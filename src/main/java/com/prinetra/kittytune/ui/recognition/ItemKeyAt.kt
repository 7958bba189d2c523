/*
 * Maps a list index to the key computed for that item.
 */
package com.prinetra.kittytune.ui.recognition

internal class ItemKeyAt(
  private val key: (Any?) -> Any?,
  private val items: List<*>
) : (Int) -> Any? {
  override fun invoke(i: Int): Any? = key(items[i])
}
